package com.quavonex.microwearapps.fragments;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Dagger binding for SettingsFragment. The only member it supplies is bus.
 */
public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment> implements Provider<SettingsFragment>, MembersInjector<SettingsFragment> {
    private Binding<Bus> busAdapter;

    public SettingsFragment$$InjectAdapter() {
        super("com.quavonex.microwearapps.fragments.SettingsFragment", "members/com.quavonex.microwearapps.fragments.SettingsFragment", false, SettingsFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The binding key is the fully qualified name of Bus and must match the class exactly.
        busAdapter = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", SettingsFragment.class, getClass().getClassLoader());
    }

    /**
     * Creates a new {@code SettingsFragment} and injects its members.
     */
    @Override
    public SettingsFragment get() {
        SettingsFragment result = new SettingsFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying its dependencies.
     */
    @Override
    public void injectMembers(SettingsFragment object) {
        // bus is the only field set. No view field is touched here.
        object.bus = busAdapter.get();
    }
}

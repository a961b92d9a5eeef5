/*
 * Dagger binding for MainActivity. attach asks the Linker for the ActivityModule and
 * LicenseChecker bindings. injectMembers then copies their current values into the activity's
 * @Inject fields. get constructs a new activity and injects it in the same way.
 */
package com.quavonex.microwearapps;

import com.google.android.vending.licensing.LicenseChecker;
import com.quavonex.microwearapps.dagger.ActivityModule;

/**
 * A Dagger Adapter for com.quavonex.microwearapps.MainActivity.
 */
public final class MainActivity$$InjectAdapter extends dagger.internal.Binding<MainActivity>
		implements dagger.MembersInjector<MainActivity>, javax.inject.Provider<MainActivity> {
	private dagger.internal.Binding<ActivityModule> activityModuleAdapter;
	private dagger.internal.Binding<LicenseChecker> licenseCheckerAdapter;


	public MainActivity$$InjectAdapter() {
		// The arguments are the provide key, the members-injection key, a non-singleton flag, and
		// the class that requires the binding.
		super("com.quavonex.microwearapps.MainActivity",
				"members/com.quavonex.microwearapps.MainActivity",
				false,
				MainActivity.class);
	}


	@Override
	public MainActivity get() {
		MainActivity result = new MainActivity();
		injectMembers(result);
		return result;
	}


	/**
	 * attach(Linker) must have run first; until then both adapters are null and this throws
	 * NullPointerException.
	 */
	@Override
	public void injectMembers(MainActivity object) {
		object.activityModule = activityModuleAdapter.get();
		object.licenseChecker = licenseCheckerAdapter.get();
	}


	@Override
	public void attach(dagger.internal.Linker linker) {
		// Bindings are requested by fully qualified class name, with MainActivity recorded as the
		// class that needs them. The cast to the typed Binding is unchecked.
		activityModuleAdapter = (dagger.internal.Binding<ActivityModule>) linker.requestBinding("com.quavonex.microwearapps.dagger.ActivityModule",
				MainActivity.class,
				getClass().getClassLoader());
		licenseCheckerAdapter = (dagger.internal.Binding<LicenseChecker>) linker.requestBinding("com.google.android.vending.licensing.LicenseChecker",
				MainActivity.class,
				getClass().getClassLoader());
	}

}

package com.quavonex.microwearapps;

import com.google.android.vending.licensing.LicenseChecker;
import com.quavonex.microwearapps.dagger.ActivityModule;

/**
 * A Dagger Adapter for com.quavonex.microwearapps.MainActivity.
 */
public final class MainActivity$$InjectAdapter extends dagger.a.d
		implements dagger.b_2<MainActivity>, javax.inject.a_2<MainActivity> {
	private dagger.a.d<ActivityModule> activityModuleAdapter;
	private dagger.a.d<LicenseChecker> licenseCheckerAdapter;


	/**
	 * These key strings must name MainActivity exactly; moving or renaming the class means
	 * updating them.
	 */
	public MainActivity$$InjectAdapter() {
		super("com.quavonex.microwearapps.MainActivity",
				"members/com.quavonex.microwearapps.MainActivity",
				false,
				MainActivity.class);
	}


	public MainActivity a() {
		MainActivity result = new MainActivity();
		a(result);
		return result;
	}


	/**
	 * a(dagger.a.o) must have run first; until then both adapters are null and this throws
	 * NullPointerException.
	 */
	public void a(MainActivity object) {
		object.activityModule = activityModuleAdapter.b();
		object.licenseChecker = licenseCheckerAdapter.b();
	}


	@Override
	public void a(dagger.a.o linker) {
		// The lookup key is the fully qualified type name of the dependency.
		activityModuleAdapter = (dagger.a.d<ActivityModule>) linker.a("com.quavonex.microwearapps.dagger.ActivityModule",
				MainActivity.class,
				getClass().getClassLoader());
		licenseCheckerAdapter = (dagger.a.d<LicenseChecker>) linker.a("com.google.android.vending.licensing.LicenseChecker",
				MainActivity.class,
				getClass().getClassLoader());
	}


	@Override
	public void a(Object object) {
		a((MainActivity) object);
	}


	@Override
	public Object b() {
		return a();
	}
}

/*
 * Theme settings made of named flavors and a map of variables. createDefault builds a config with
 * no variables and one flavor, named Default and holding no values, stored under the key _default
 * that getDefaultFlavor reads.
 */
package com.quavonex.facescollection.library.model;

import java.util.HashMap;
import java.util.Set;

public class ThemeConfig {
    private HashMap<String, Flavor> flavors;
    private HashMap<String, Object> variables;

    public static ThemeConfig createDefault() {
        ThemeConfig themeConfig = new ThemeConfig();
        themeConfig.flavors = new HashMap<>();
        themeConfig.variables = new HashMap<>();
        Flavor defaultFlavor = new Flavor();
        defaultFlavor.values = new HashMap<>();
        defaultFlavor.name = "Default";
        themeConfig.flavors.put("_default", defaultFlavor);
        return themeConfig;
    }

    public Flavor getFlavor(String name) {
        // Returns null for a name that has no flavor.
        return flavors.get(name);
    }

    public Flavor getDefaultFlavor() {
        return getFlavor("_default");
    }

    public Set<String> getVariableNames() {
        // Returns the live key view of the variables map, not a copy.
        return variables.keySet();
    }

}

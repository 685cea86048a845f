/*
 * Supplies fixed app settings through the ModelItem interface. getName and getDescription return
 * service addresses read from system properties, with built-in defaults. getTitle returns the
 * version string, and the boolean members are constant false.
 */
package com.tellelia.trailertiger.config;

import com.torverio.base.model2.ModelItem;

public final class AppConfig implements ModelItem {

    @Override
    public Integer getOrder() {
        return 5;
    }

    @Override
    public String getTitle() {
        // AboutUsBindingImpl writes the same version string, so keep both in step.
        return "1.0.4";
    }

    @Override
    public String getName() {
        // System.getProperty returns the default when the app.api property is unset, so the result
        // is not null.
        return System.getProperty("app.api", "https://api.app.example/");
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getKey() {
        return "YOUR_APP_ID";
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public String getDescription() {
        // Same lookup with the app.ws property and its own default.
        return System.getProperty("app.ws", "wss://api.app.example:2345");
    }

    @Override
    public boolean isSelected() {
        return false;
    }
}

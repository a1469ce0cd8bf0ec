/*
 * Wraps one AutoInitSetting, fixed at construction.
 */
package app.messaging;

import app.support.AutoInitSetting;

public final class ListenerKey {
    public final AutoInitSetting setting;

    public ListenerKey(AutoInitSetting setting) {
        this.setting = setting;
    }
}

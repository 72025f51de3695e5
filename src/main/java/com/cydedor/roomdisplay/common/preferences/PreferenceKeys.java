/*
 * Lists string keys for stored preference values; each key's text matches its constant name, so no
 * two keys collide.
 */
package com.cydedor.roomdisplay.common.preferences;

public interface PreferenceKeys {

    String NAME = "NAME";
    String PN_TOKEN = "PN_TOKEN";
    String GENERATED_CODE = "GENERATED_CODE";
    String REFRESH_TOKEN = "REFRESH_TOKEN";
    String AUTH_TOKEN = "AUTH_TOKEN";
    String CURRENT_PLATFORM_ID = "CURRENT_PLATFORM_ID";
    String CURRENT_ROOM = "CURRENT_ROOM";


}

/*
 * Holds string constants that the app uses as keys into its stored preferences. The values are
 * grouped in nested classes that are only containers and are never instantiated for state.
 */
package com.melmera.drycleaning.util;

public class Globals {

    /**
     * Groups the fixed values the app refers to by name.
     */
    public static class Constants {

        /** Keys of the values kept in the app's preferences. */
        public static class PreferencesTypes {
            /**
             * These strings are the actual keys on disk, used with Utilities.addToPreferences and
             * readFromPreferences. Changing a value orphans whatever was already saved under the
             * old key.
             */
            public static final String REGISTER_ID = "register_id";
            public static final String NAME = "name";
            public static final String EMAIL = "email";
            public static final String USERNAME = "username";
            public static final String PASSWORD = "password";
            public static final String MOBILE = "mobile";
            public static final String MOAREFI_CODE = "moarefi_code";
            public static final String FRIEND_LINK = "friend_link";
        }
    }
}

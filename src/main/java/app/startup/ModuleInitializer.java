/*
 * A final class whose static install method takes an InitCallback and a Context and returns
 * without using either.
 */
package app.startup;

import android.content.Context;

public final class ModuleInitializer {

    public static void install(InitCallback callback, Context context) {
    }
}

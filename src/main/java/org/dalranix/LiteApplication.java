/*
 * Stores the application instance statically on construction so code without a Context, like the
 * database helper, can fetch one.
 */
package org.dalranix;

import android.app.Application;
import android.content.Context;

public class LiteApplication extends Application {
    private static Context mContext;

    public LiteApplication() {
        mContext = this;
    }

    public static Context getContext() {
        if (mContext == null)
            throw new RuntimeException("Appliction is null");
        return mContext;
    }

}

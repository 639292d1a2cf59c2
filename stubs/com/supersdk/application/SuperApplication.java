// Stand-in for the channel SDK's application class: the SDK needs no set-up of its own here.
package com.supersdk.application;

import android.app.Application;

public class SuperApplication extends Application {
}

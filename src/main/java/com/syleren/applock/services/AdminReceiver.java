/*
 * Empty device-admin receiver that keeps every DeviceAdminReceiver callback unchanged.
 */
package com.syleren.applock.services;

import android.app.admin.DeviceAdminReceiver;

public class AdminReceiver extends DeviceAdminReceiver {
}

/*
 * Treats the app as backgrounded when no new screen shows up within two seconds of leaving one,
 * and then releases Bluetooth state. A caller starts the transition timer when a screen goes away
 * and stops it when the next one appears. If the stop comes too late, the timer task disconnects
 * the devices, resets the flags and may turn Wi-Fi back on.
 */
package es.norvenor.app.model;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import es.norvenor.app.utils.BTSingleton;

import java.util.Timer;
import java.util.TimerTask;

public class JMAApplication extends Application {

	public static volatile boolean wasWifiDisabledByApp;
	
	public volatile boolean wasInBackground = true;
	public volatile boolean isLocked = true;
	public boolean isOpening = true;

	private Timer mActivityTransitionTimer;
	private TimerTask mActivityTransitionTimerTask;

	private final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;

	public synchronized void startActivityTransitionTimer() {
		
		this.mActivityTransitionTimer = new Timer();
		this.mActivityTransitionTimerTask = new TimerTask() {
			
			@Override
			public void run() {
				
				synchronized (JMAApplication.this) {
				// A task that was cancelled or replaced by a later start no longer matches the
				// field, so it exits without tearing anything down.
				if (JMAApplication.this.mActivityTransitionTimerTask != this) return;
				//Desconectamos los dispositivos
				for (JMABTDevice mDevice : BTSingleton.devicesFound){
					if(mDevice.getConnectionStatus() != JMABTDevice.STATUS_DISCONNECTED){
						mDevice.getGatt().disconnect();
						mDevice.getGatt().close();
					}
				}
				BTSingleton.devicesFound.clear();
				wasInBackground = true;
				isLocked = true;
				BTSingleton.stopBTSingleton();
				
				// Wi-Fi is turned back on only when the static flag says the app turned it off;
				// the flag is then cleared either way.
				if (wasWifiDisabledByApp){
	            	WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
	            	wm.setWifiEnabled(true);
				}
                wasWifiDisabledByApp = false;
				}
			}
		};
		
		this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask, MAX_ACTIVITY_TRANSITION_TIME_MS);
	}

	public synchronized void stopActivityTransitionTimer() {
		if (this.mActivityTransitionTimerTask != null) {
			this.mActivityTransitionTimerTask.cancel();
			this.mActivityTransitionTimerTask = null;
		}

		if (this.mActivityTransitionTimer != null) {
			this.mActivityTransitionTimer.cancel();
		}

		this.wasInBackground = false;
	}
}

/*
 * Started service that counts steps from the step-counter sensor. onCreate gets the database
 * helper and sensor manager, onStartCommand registers the listener, each onSensorChanged turns the
 * rise in the sensor total into rows through createStepsEntry and then broadcasts today's count,
 * and onDestroy unregisters. mLastTotal is the only state carried between readings, and it starts
 * over on each new instance.
 */
package com.health.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.health.database.StepsDBHelper;
import com.health.model.Model_DateSteps;

import java.util.ArrayList;

/**
 * Counts the user's steps in the background while it runs. The step-counter sensor reports the
 * steps since the device started; each rise of that total is added to today's row of
 * StepsDBHelper, and today's count is then broadcast as "StepsBroadcast" with the int extra
 * "steps".
 */
public class StepsService extends Service implements SensorEventListener {

    /**
     * Null when getSystemService gives none; onStartCommand and onDestroy both check for that.
     */
    private SensorManager mSensorManager;
    private StepsDBHelper mStepsDBHelper;
    /**
     * The sensor total already counted; -1 until the first reading after the service starts.
     */
    private int mLastTotal = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        mStepsDBHelper = new StepsDBHelper(this);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Ends up null both when there is no sensor manager and when the device has no step
        // counter.
        Sensor stepCounter = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCounter == null) {
            // Nothing to count with.
            stopSelf();
            return START_NOT_STICKY;
        }
        // Registering again after a restart replaces the earlier registration.
        mSensorManager.unregisterListener(this);
        mSensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
        // START_STICKY lets the system recreate the service after killing it; onStartCommand does
        // not read the intent, so a redelivered null intent does no harm.
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER)
            return;
        // The sensor gives a float total since boot; the cast drops any fraction.
        int total = (int) event.values[0];
        int last = mLastTotal;
        // Stored before the checks below, so a first or lower reading becomes the new starting
        // point for the next event.
        mLastTotal = total;
        // The first reading after the start, and a total lower than the last one (the device
        // restarted), only set the starting point.
        if (last < 0 || total <= last)
            return;

        // One createStepsEntry call per new step: with last 1200 and total 1203 it runs for i =
        // 1200, 1201 and 1202, three calls.
        for (int i = last; i < total; i++) {
            mStepsDBHelper.createStepsEntry();
        }

        // Reads the stored total back instead of counting in memory, so the broadcast always
        // matches the database; the count is taken from the first row, or 0 when there is no row
        // for today.
        ArrayList<Model_DateSteps> today = mStepsDBHelper.readTodaySteps();
        Intent broadcast = new Intent("StepsBroadcast");
        broadcast.putExtra("steps", today.size() > 0 ? today.get(0).mStepCount : 0);
        sendBroadcast(broadcast);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }
}

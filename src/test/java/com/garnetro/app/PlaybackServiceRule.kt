package com.garnetro.app

import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Robolectric runs no system server, so this creates the app's [PlaybackService] and answers
 * bindService for it with the service's own binder, as Android would; a MediaController to it
 * then connects as on a device.
 */
class PlaybackServiceRule : ExternalResource() {
    lateinit var service: ServiceController<PlaybackService>

    override fun before() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // lifecycle keeps the first Application it is given in a static factory, while each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        service = Robolectric.buildService(PlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
        )
    }

    override fun after() {
        service.destroy()
    }
}

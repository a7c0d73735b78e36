package com.garnetro.app.audio

import com.garnetro.stubs.SongSearchServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoverLookupTest {

    @Test
    fun findsArtworkOnlyForTheRightArtistAndRetriesFailures() = runBlocking {
        val catalogue = File.createTempFile("catalogue", ".tsv").apply {
            deleteOnExit()
            writeText("The Loopbacks\tLocal Host\thttp://127.0.0.1/art/100x100bb.jpg\nOther Band\tSomeone Song\thttp://127.0.0.1/other.jpg\n")
        }
        // Nothing listens on a closed server's port: the request fails and is not remembered.
        SongSearchServer(catalogue.toPath(), 0).use { System.setProperty("garnetro.coverSearchBase", it.baseUrl()) }
        assertNull(CoverLookup.find("Loopbacks - Local Host"))
        SongSearchServer(catalogue.toPath(), 0).use {
            System.setProperty("garnetro.coverSearchBase", it.baseUrl())
            assertEquals("http://127.0.0.1/art/600x600bb.jpg", CoverLookup.find("Loopbacks - Local Host"))
            // The search finds "Other Band - Someone Song", but its artist is not the one asked for.
            assertNull(CoverLookup.find("Someone - Song"))
        }
    }
}

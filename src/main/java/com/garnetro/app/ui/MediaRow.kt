/*
 * Draws one list entry as a clickable card: a play/pause button, optional artwork, name and genre,
 * then the favourite icon, an optional edit icon and a delete icon. It holds no state of its own.
 * Its only lookup is rememberTrackArtwork for imageUri, and every tap goes to one of the caller's
 * lambdas. The card body and the play button both call actionButton, so they do the same thing.
 */
package com.garnetro.app.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garnetro.app.R

/**
 * One row of the Radio, TV, Local and Videos grids. A tap on the row or on its play button runs
 * [actionButton]; [removeButton] only stages the delete confirmation. [editButton] null leaves
 * out the edit icon. The artwork is [coverUri] (the online cover of the playing station), else
 * the embedded artwork of the media at [imageUri] (a video frame when [isStream]), else none.
 */
@Composable
internal fun MediaRow(
    name: String,
    genre: String,
    isCurrent: Boolean,
    isPlaying: Boolean,
    actionButton: () -> Unit,
    removeButton: () -> Unit,
    isFavorite: Boolean,
    favoriteButton: () -> Unit,
    editButton: (() -> Unit)? = null,
    coverUri: Uri? = null,
    imageUri: String? = null,
    isStream: Boolean = false,
) {
    // Looked up even when coverUri is set, but drawn only when coverUri is null. isStream is
    // passed on as videoFrame.
    val artwork = rememberTrackArtwork(imageUri, videoFrame = isStream)
    Card(
        onClick = actionButton,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        // The current row takes the accent's container colour, playing or not.
        colors = if (isCurrent) {
            // Only isCurrent picks the colour; isPlaying changes just the button icon.
            CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        } else {
            CardDefaults.cardColors()
        },
    ) {
        Row(Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            PlayPauseButton(isPlaying, actionButton)
            // One 40 dp rounded clip serves either image source, and both crop to fill it.
            val art = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp))
            // coverUri takes precedence over the embedded artwork. With neither, no image is drawn
            // and the text column starts right after the play button.
            if (coverUri != null) {
                AsyncImage(model = coverUri, contentDescription = null, modifier = art, contentScale = ContentScale.Crop)
            } else if (artwork != null) {
                Image(artwork, contentDescription = null, modifier = art, contentScale = ContentScale.Crop)
            }
            // Weight 1 gives the text all the width the buttons leave. Long names and genres stay
            // on one line and end in an ellipsis.
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(genre, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            IconButton(onClick = favoriteButton) {
                // The icon and its description both flip with isFavorite, so the description names
                // the action a tap will take.
                Icon(
                    if (isFavorite) Icons.Default.Star else Icons.Default.StarBorder,
                    contentDescription = stringResource(if (isFavorite) R.string.cd_remove_favorite else R.string.cd_add_favorite)
                )
            }
            // Without editButton, neither the edit icon nor any space for it is drawn.
            if (editButton != null) {
                IconButton(onClick = editButton) {
                    Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.cd_edit))
                }
            }
            // The delete icon only calls removeButton; what that does is up to the caller.
            IconButton(onClick = removeButton) {
                Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.cd_remove))
            }
        }
    }
}

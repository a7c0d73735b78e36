/*
 * Hosts the app's Compose screen and ties it to a shared PlaybackViewModel. It handles locale
 * overrides, runtime permissions, deleting media on different Android versions, picture-in-picture
 * setup and MediaStore scans. Each scan reconciles the local audio and video lists with what the
 * device still holds. Delete requests store pendingDeleteCallback before launching a system
 * prompt, and onDeleteFailed clears it. Player listeners and the picture-in-picture broadcast
 * receiver are attached in onCreate and detached in onDestroy. buildPipParams combines pipSource,
 * the players, the radio state and localPipInfo into the window's aspect ratio and its
 * previous/play-pause/next actions.
 */
package com.garnetro.app;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import unnamed.PlayerSession;
import unnamed.RegisterDeviceBlock;
import unnamed.ArrayUtils;
import unnamed.ResultLauncher;
import unnamed.ActivityFactoryLambda;
import unnamed.StringSearch;
import unnamed.DeviceReporter;
import unnamed.PlaybackViewModel;
import unnamed.Unreachable;
import unnamed.ViewModelDelegate;
import unnamed.PathFloatTables;
import unnamed.RadioPipState;
import unnamed.BaseActivity;
import unnamed.VideoPipState;
import unnamed.ArrayBuilders;
import unnamed.ResultContract;
import unnamed.LayoutDefaults;
import unnamed.StatePolicies;
import unnamed.StringEqualityHelper;
import unnamed.LocalPipState;
import unnamed.TvPipState;
import unnamed.Lists;
import unnamed.MutableState;
import unnamed.PipTarget;
import unnamed.MutableStates;
import unnamed.ComposableLambda;
import unnamed.LegacyBarStyler;
import unnamed.Composer;
import unnamed.RadioStation;
import unnamed.Api26BarStyler;
import unnamed.Api28BarStyler;
import unnamed.SecurityHelper;
import unnamed.PipActionFactory;
import unnamed.Api29BarStyler;
import unnamed.ResultHandler;
import unnamed.AudioSettings;
import unnamed.Api30BarStyler;
import unnamed.ActivityValueLambda;
import unnamed.PipInfo;
import unnamed.ScannedAudio;
import unnamed.ConfigListener;
import unnamed.CoroutineLauncher;
import unnamed.ScannedVideo;
import unnamed.StateOwners;
import unnamed.ContentTheme;
import unnamed.ContentLambda;
import unnamed.RecomposeScope;
import unnamed.MainUiState;
import unnamed.ReceiverCompatApi26;
import unnamed.LazyProperty;
import unnamed.MainScreenContent;
import unnamed.ViewModelStoreOwners;
import unnamed.ReceiverCompatApi33;
import unnamed.ContractFactory;
import unnamed.Resources2;
import unnamed.IntentSenderRequest;
import unnamed.BarStyle;
import unnamed.MapHelpers;
import unnamed.ScopeHelpers;
import unnamed.PipBuilderApi31;
import unnamed.PendingDelete;
import unnamed.StateObserver;
import unnamed.MutableState2;
import unnamed.SystemBarPredicate;
import unnamed.LifecycleCoroutineScope;
import unnamed.RadioState;
import unnamed.Dispatchers;
import unnamed.ActionCallback;
import unnamed.ObservableState;
import unnamed.PermissionList;
import unnamed.PipActionReceiver;
import unnamed.MediaSource;
import unnamed.GlobalHooks;
import unnamed.VideoSize;
import unnamed.VideoPlayer;
import unnamed.ListHelpers;
import unnamed.LocalMediaStore;
import unnamed.StateObserverBlock;
import unnamed.VideoSectionModel;
import unnamed.CollectionMapper;
import unnamed.PlaybackListener;
import unnamed.ReflectionHelper;
import unnamed.ComposeHostView;

/**
 * Activity whose collaborators are created as fields, so every result launcher and delegate exists
 * before onCreate runs.
 */
public final class MainActivity extends BaseActivity {
   public static final int STABILITY = 0;
   /**
    * Resolves the PlaybackViewModel through the given factories; viewModel() reads and casts its
    * value.
    */
   public final ViewModelDelegate viewModelDelegate = new ViewModelDelegate(
      ReflectionHelper.classOf(PlaybackViewModel.class),
      new ActivityFactoryLambda(this, (byte)5),
      new ActivityFactoryLambda(this, (byte)4),
      new ActivityFactoryLambda(this, (byte)6)
   );
   /**
    * Lazily supplies the MainUiState whose theme flow screenContent collects.
    */
   public final LazyProperty uiStateDelegate = new LazyProperty(new ActivityValueLambda(this, (byte)1));
   public final ResultLauncher permissionsLauncher;
   public final ResultLauncher manageStorageLauncher;
   public final String audioPermission;
   public final ResultLauncher audioPermissionLauncher;
   public final String videoPermission;
   public final ResultLauncher deleteRequestLauncher;
   /**
    * Set just before a delete or write-permission request is launched, because the outcome arrives
    * asynchronously; onDeleteFailed resets it to null.
    */
   public ActionCallback pendingDeleteCallback;
   public final ResultLauncher writePermissionLauncher;
   public final LazyProperty pipEnabledDelegate;
   /**
    * Last aspect ratio given to picture-in-picture, kept so small changes in video size do not
    * resize the window.
    */
   public Float lastAspectRatio;
   /**
    * Starts as null; when it holds a target, buildPipParams uses it instead of calling
    * currentPipSource.
    */
   public final ObservableState pipSource;
   public final PlaybackListener playbackListener;
   public final PipActionReceiver pipActionReceiver;
   /**
    * Only counts as a picture-in-picture source while its active flag is true.
    */
   public PipInfo localPipInfo;

   public MainActivity() {
      ContractFactory contract = new ContractFactory((byte)0);
      this.permissionsLauncher = this.registerLauncher(new ResultContract((byte)18), contract);
      contract = new ContractFactory((byte)1);
      this.manageStorageLauncher = this.registerLauncher(new ResultHandler(this, (byte)0), contract);
      // The SDK level is read once and picks both media permissions: from 33 the granular
      // READ_MEDIA permissions, below that READ_EXTERNAL_STORAGE.
      int sdk = Build.VERSION.SDK_INT;
      this.audioPermission = sdk >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
      contract = new ContractFactory((byte)1);
      this.audioPermissionLauncher = this.registerLauncher(new ResultHandler(this, (byte)1), contract);
      this.videoPermission = sdk >= 33 ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.READ_EXTERNAL_STORAGE";
      ContractFactory intentSenderContract = new ContractFactory((byte)2);
      // This launcher takes IntentSenderRequest values, which deleteMedia builds from system
      // delete and confirm prompts.
      this.deleteRequestLauncher = this.registerLauncher(new ResultHandler(this, (byte)2), intentSenderContract);
      ContractFactory writeContract = new ContractFactory((byte)1);
      this.writePermissionLauncher = this.registerLauncher(new ResultHandler(this, (byte)3), writeContract);
      this.pipEnabledDelegate = new LazyProperty(new ActivityValueLambda(this, (byte)0));
      this.pipSource = GlobalHooks.createState(null, StatePolicies.INSTANCE);
      this.playbackListener = new PlaybackListener(this);
      this.pipActionReceiver = new PipActionReceiver(this, (byte)1);
   }

   /**
    * Applies a locale chosen in the app's settings over the system one; a null tag leaves the
    * configuration untouched.
    */
   @Override
   public final void attachBaseContext(Context context) {
      super.attachBaseContext(context);
      String localeTag = Resources2.fromContext(context).localeTag;
      Configuration configuration;
      if (localeTag == null) {
         configuration = null;
      } else {
         Locale locale = Locale.forLanguageTag(localeTag);
         configuration = new Configuration();
         configuration.setLocale(locale);
         // The layout direction follows the locale, so right-to-left languages also mirror the
         // layout.
         configuration.setLayoutDirection(locale);
      }

      if (configuration != null) {
         // Applied here, while the base context is attached, so later resource lookups use the
         // overridden locale.
         this.applyOverrideConfiguration(configuration);
      }
   }

   /**
    * Compose entry point: collects the UI theme and renders MainScreenContent inside it, wrapped
    * in a restart group so it can be recomposed on its own.
    */
   public final void screenContent(int changed, Composer composer) {
      composer.startRestartGroup(963995664);
      // Skips the body when this activity is unchanged and the composer allows skipping. Example:
      // changed(this) false gives 2; with changed 0, (2 | 0) & 3 == 2, so the group is skipped.
      if ((((composer.changed(this) ? 4 : 2) | changed) & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Collecting the theme as state makes a theme change recompose the screen.
         MutableState theme = StateObserver.collectAsState(((MainUiState)this.uiStateDelegate.getValue()).theme, composer);
         AudioSettings.applyTheme((ContentTheme)theme.getValue(), ScopeHelpers.composableLambda(composer, 18979029, new MainScreenContent(this, theme, (byte)0)), composer, 48);
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Lets the recompose scope call this method again with the same change flags.
         scope.updateBlock = new ContentLambda(this, changed);
      }
   }

   /**
    * Shared failure path for every delete branch: it drops the pending callback so it cannot run
    * later, logs the URI with the SDK level and posts a localized notice through the view model.
    */
   public final void onDeleteFailed(RadioStation item, Exception error) {
      this.pendingDeleteCallback = null;
      Log.w("MainActivity", "Couldn't delete " + item.uri + " (Android " + Build.VERSION.SDK_INT + ")", error);
      PlaybackViewModel viewModel = this.viewModel();
      String message = this.getString(R.string.notice_delete_failed, item.title);
      viewModel.notices.post(message);
   }

   /**
    * Deletes one media item by URI, picking the mechanism by SDK level; onDeleted runs directly
    * only when the delete succeeds here, otherwise it waits in pendingDeleteCallback. A URI that
    * fails to parse goes straight to onDeleteFailed.
    */
   public final void deleteMedia(RadioStation item, ActionCallback onDeleted) {
      Uri uri;
      int sdk;
      try {
         uri = Uri.parse(item.uri);
         sdk = Build.VERSION.SDK_INT;
      } catch (Exception e) {
         this.onDeleteFailed(item, e);
         return;
      }

      // From SDK 30 the system shows its own delete confirmation; for example, SDK 34 always takes
      // this branch.
      if (sdk >= 30) {
         try {
            // Stored before launching, because the launched prompt reports back later through the
            // result handler.
            this.pendingDeleteCallback = onDeleted;
            PendingIntent request = MediaStore.createDeleteRequest(this.getContentResolver(), (Collection)ArrayUtils.listOf(uri));
            IntentSender intentSender = request.getIntentSender();
            this.deleteRequestLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
         } catch (Exception e) {
            this.onDeleteFailed(item, e);
         }
         return;
      }

      // SDK 30 and above returned above, so this branch covers only levels below 29.
      if (sdk != 29) {
         try {
            // A result of 0 means WRITE_EXTERNAL_STORAGE is already granted, so the file can be
            // deleted without prompting.
            if (MutableStates.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
               this.deleteDirectly(item, uri, onDeleted);
               return;
            }

            // Without the permission, the item, URI and callback are kept in a PendingDelete
            // before the permission prompt opens.
            this.pendingDeleteCallback = new PendingDelete(this, item, uri, onDeleted, (byte)0);
            this.writePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
         } catch (Exception e) {
            this.onDeleteFailed(item, e);
         }
         return;
      }

      // Android 10 asks the user to confirm deleting media the app does not own
      RecoverableSecurityException securityException = null;
      // Only the inner catch turns a RecoverableSecurityException into a user prompt; any other
      // exception from delete reaches the outer catch and is reported as a failure.
      try {
         try {
            this.getContentResolver().delete(uri, null, null);
         } catch (RecoverableSecurityException e) {
            securityException = e;
         }

         // No security exception means the delete call returned normally, so the callback runs
         // right away.
         if (securityException == null) {
            onDeleted.invoke();
            return;
         }
      } catch (Exception e) {
         this.onDeleteFailed(item, e);
         return;
      }

      try {
         this.pendingDeleteCallback = new PendingDelete(this, item, uri, onDeleted, (byte)1);
         // The exception's user action carries the PendingIntent whose IntentSender opens the
         // system confirmation.
         IntentSender intentSender = SecurityHelper.userAction(securityException).getActionIntent().getIntentSender();
         this.deleteRequestLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
      } catch (Exception e) {
         this.onDeleteFailed(item, e);
      }
   }

   /**
    * Direct delete through the content resolver; onDeleted runs only when delete returns without
    * throwing, whatever row count it reports.
    */
   public final void deleteDirectly(RadioStation item, Uri uri, ActionCallback onDeleted) {
      try {
         this.getContentResolver().delete(uri, null, null);
      } catch (Exception e) {
         this.onDeleteFailed(item, e);
         return;
      }

      onDeleted.invoke();
   }

   public final PlaybackViewModel viewModel() {
      return (PlaybackViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * Pauses the TV and video players by clearing playWhenReady, touching each only if it is
    * playing; radio playback is not changed here.
    */
   public final void stopPlayers() {
      VideoPlayer player = this.viewModel().tvPlayer;
      if (player.isPlaying()) {
         player.setPlayWhenReady(false);
      }

      player = this.viewModel().videoPlayer;
      if (player.isPlaying()) {
         player.setPlayWhenReady(false);
      }
   }

   /**
    * Builds one picture-in-picture button as a broadcast PendingIntent to this package, carrying
    * the command extra. The command is also the request code, so commands 0, 1 and 2 get separate
    * PendingIntents; with one shared code they would match and reuse the same extras. The label
    * serves as both title and content description.
    */
   public final RemoteAction pipAction(int command, int icon, int title) {
      Intent intent = (new Intent("com.garnetro.app.PICTURE_IN_PICTURE")).setPackage(this.getPackageName()).putExtra("command", command);
      PendingIntent broadcast = PendingIntent.getBroadcast(this, command, intent, PendingIntent.FLAG_IMMUTABLE);
      String label = this.getString(title);
      PipActionFactory.prepare();
      return PipActionFactory.create(Icon.createWithResource(this, icon), label, label, broadcast);
   }

   /**
    * Styles the system bars, starts one-time device registration, requests permissions, attaches
    * player and broadcast listeners, sets picture-in-picture params and installs the Compose
    * content.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      SystemBarPredicate darkMode = SystemBarPredicate.DEFAULT;
      BarStyle statusBarStyle = new BarStyle(0, 0, darkMode);
      BarStyle navigationBarStyle = new BarStyle(-419430401, -2145707237, darkMode);
      View decorView = this.getWindow().getDecorView();
      boolean statusBarDark = (Boolean)darkMode.invoke(decorView.getResources());
      boolean navigationBarDark = (Boolean)darkMode.invoke(decorView.getResources());
      // Picks the styler for the highest API level the device meets; for example, SDK 29 gets
      // Api29BarStyler and SDK 25 gets LegacyBarStyler.
      int sdk = Build.VERSION.SDK_INT;
      PathFloatTables styler;
      if (sdk >= 30) {
         styler = new Api30BarStyler();
      } else if (sdk >= 29) {
         styler = new Api29BarStyler();
      } else if (sdk >= 28) {
         styler = new Api28BarStyler();
      } else if (sdk >= 26) {
         styler = new Api26BarStyler();
      } else {
         styler = new LegacyBarStyler();
      }

      styler.setUp(statusBarStyle, navigationBarStyle, this.getWindow(), decorView, statusBarDark, navigationBarDark);
      styler.adjustLayout(this.getWindow());
      super.onCreate(bundle);
      LifecycleCoroutineScope scope = ScopeHelpers.lifecycleScope(this);
      // The static flag is set before launching, so later onCreate calls skip registration while
      // it stays true.
      if (!DeviceReporter.started) {
         DeviceReporter.started = true;
         Context applicationContext = this.getApplicationContext();
         // Runs on the IO dispatcher and receives the application context, not the activity.
         CoroutineLauncher.launch(scope, Dispatchers.IO, null, new RegisterDeviceBlock(applicationContext, null, (byte)0), 2);
      }

      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      // RECORD_AUDIO is always requested; POST_NOTIFICATIONS exists only from SDK 33, so it is
      // added only there.
      PermissionList permissions = new PermissionList(10);
      permissions.add("android.permission.RECORD_AUDIO");
      if (sdk >= 33) {
         permissions.add("android.permission.POST_NOTIFICATIONS");
      }

      permissions.checkIsMutable();
      permissions.readOnly = true;
      PermissionList requested = permissions.length <= 0 ? PermissionList.EMPTY : permissions;
      this.permissionsLauncher.launch(requested.toArray(new String[0]));
      // One listener serves both players; onDestroy removes it from both.
      this.viewModel().tvPlayer.addListener(this.playbackListener);
      this.viewModel().videoPlayer.addListener(this.playbackListener);
      CoroutineLauncher.launch(ScopeHelpers.lifecycleScope(this), null, null, new StateObserverBlock(this, null, (byte)0), 3);
      CoroutineLauncher.launch(ScopeHelpers.lifecycleScope(this), null, null, new StateObserverBlock(this, null, (byte)1), 3);
      PipActionReceiver receiver = this.pipActionReceiver;
      IntentFilter filter = new IntentFilter("com.garnetro.app.PICTURE_IN_PICTURE");
      // The receiver for picture-in-picture commands is registered through a version-specific
      // helper, matching the broadcasts that pipAction builds.
      if (sdk >= 33) {
         ReceiverCompatApi33.register(this, receiver, filter, null, null, 4);
      } else if (sdk >= 26) {
         ReceiverCompatApi26.register(this, receiver, filter, null, null, 4);
      } else {
         this.registerReceiver(receiver, filter, MutableStates.receiverPermission(this), null);
      }

      ConfigListener listener = new ConfigListener(this);
      this.configListeners.add(listener);
      // Sets picture-in-picture params at start, so on SDK 31+ auto-enter is configured before the
      // user leaves.
      this.updatePipParams();
      ContentLambda contentLambda = new ContentLambda(this);
      ComposableLambda content = new ComposableLambda(1956854112, true, contentLambda);
      // If the content view already holds a ComposeHostView, it is reused and only its content is
      // replaced.
      View childAt = ((ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeHostView existing;
      if (childAt instanceof ComposeHostView) {
         existing = (ComposeHostView)childAt;
      } else {
         existing = null;
      }

      if (existing != null) {
         existing.setParentCompositionContext(null);
         existing.setContent(content);
         return;
      }

      ComposeHostView host = new ComposeHostView(this);
      host.setParentCompositionContext(null);
      host.setContent(content);
      View rootView = this.getWindow().getDecorView();
      // Each view-tree owner is set on the decor view only if missing, so Compose inside the host
      // can find the lifecycle, view model store and saved-state registry.
      if (Lists.get(rootView) == null) {
         rootView.setTag(R.id.view_tree_lifecycle_owner, this);
      }

      if (ViewModelStoreOwners.get(rootView) == null) {
         rootView.setTag(R.id.view_tree_view_model_store_owner, this);
      }

      if (StateOwners.get(rootView) == null) {
         rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
      }

      this.setContentView(host, LayoutDefaults.DEFAULT_PARAMS);
   }

   /**
    * Undoes the listener and receiver registrations from onCreate. The playback service is stopped
    * only when the activity is really finishing, not when it is recreated for a configuration
    * change.
    */
   @Override
   public final void onDestroy() {
      VideoPlayer tvPlayer = this.viewModel().tvPlayer;
      PlaybackListener listener = this.playbackListener;
      tvPlayer.removeListener(listener);
      this.viewModel().videoPlayer.removeListener(listener);
      this.unregisterReceiver(this.pipActionReceiver);
      if (this.isFinishing()) {
         this.stopService(new Intent(this, PlaybackService.class));
      }

      super.onDestroy();
   }

   /**
    * Refreshes only when the view model flagged it; clearing the flag first keeps one request from
    * triggering more than one refresh and rescan.
    */
   @Override
   public final void onResume() {
      super.onResume();
      PlaybackViewModel viewModel = this.viewModel();
      if (!viewModel.needsRefresh) {
         return;
      }

      viewModel.needsRefresh = false;
      viewModel.refresh();
      viewModel.scanner.rescan();
   }

   /**
    * Pauses playback when the activity is no longer visible, unless it is showing in
    * picture-in-picture.
    */
   @Override
   public final void onStop() {
      super.onStop();
      if (!this.isInPictureInPictureMode()) {
         this.stopPlayers();
      }
   }

   /**
    * Enters picture-in-picture by hand only on SDK 26 to 30; from 31 the auto-enter flag set in
    * buildPipParams covers this. It also needs the feature enabled, the preference flow true and a
    * current source.
    */
   @Override
   public final void onUserLeaveHint() {
      super.onUserLeaveHint();
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 26 && sdk < 31 && (Boolean)this.pipEnabledDelegate.getValue() && (Boolean)this.viewModel().pictureInPictureFlow.state.getValue() && this.currentPipSource() != null) {
         try {
            // An IllegalStateException, raised when the window cannot enter picture-in-picture
            // right now, is ignored so leaving the app is not blocked.
            PipActionFactory.enterPip(this, this.buildPipParams());
         } catch (IllegalStateException ignored) {
         }
      }
   }

   /**
    * Builds the picture-in-picture params for the current target: a video aspect ratio or 16:9,
    * plus previous, play/pause and next actions whenever the playing state is known.
    */
   public final PictureInPictureParams buildPipParams() {
      PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
      PipTarget target = (PipTarget)this.pipSource.getValue();
      if (target == null) {
         target = this.currentPipSource();
      }

      Boolean playing;
      if (target instanceof VideoPipState) {
         PlayerSession session = ((VideoPipState)target).session;
         VideoSize size = session.videoSize();
         int width = size.width;
         // Zero width or height, such as before the first frame, leaves the aspect ratio unset and
         // avoids dividing by zero.
         if (width > 0) {
            int height = size.height;
            if (height > 0) {
               // Example: 1920x1080 with pixel ratio 1 gives about 1.778. Clamping to 0.42–2.38
               // keeps the ratio within the platform's 1:2.39 to 2.39:1 limit.
               float ratio = AudioSettings.clamp(width * size.pixelRatio / height, 0.42F, 2.38F);
               Float last = this.lastAspectRatio;
               // keep the previous ratio when it changed by less than 5%
               if (last != null && Math.abs(ratio / last.floatValue() - 1.0F) < 0.05F) {
                  // Example: last 1.778, new 1.80 → 1.80 / 1.778 − 1 ≈ 0.012 < 0.05, so 1.778 is
                  // kept and the window does not jitter.
                  ratio = last;
               }

               this.lastAspectRatio = ratio;
               // The ratio goes to Rational in thousandths; for example, 1.778 becomes 1778/1000.
               builder.setAspectRatio(new Rational(ArrayUtils.roundToInt(ratio * 1000.0F), 1000));
            }
         }

         playing = session.isPlaying();
      } else if (StringEqualityHelper.areEqual(target, RadioPipState.INSTANCE)) {
         builder.setAspectRatio(new Rational(16, 9));
         RadioState radio = (RadioState)this.viewModel().radioStateFlow.state.getValue();
         // Loading counts as playing, so the pause button shows while a station buffers.
         playing = radio.playing || radio.loading;
      } else if (!StringEqualityHelper.areEqual(target, TvPipState.INSTANCE) && !StringEqualityHelper.areEqual(target, LocalPipState.INSTANCE)) {
         // A null target sets no aspect ratio and leaves playing null, so no actions are added;
         // any other unknown target type fails.
         if (target != null) {
            Unreachable.fail();
            return null;
         }

         playing = null;
      } else {
         builder.setAspectRatio(new Rational(16, 9));
         PipInfo info = this.localPipInfo;
         playing = info != null && info.active;
      }

      if (playing != null) {
         // Commands 1, 0 and 2 map to previous, play/pause and next; the middle icon and label
         // follow the playing state.
         builder.setActions(ArrayUtils.asList(new RemoteAction[]{
            this.pipAction(1, android.R.drawable.ic_media_previous, R.string.cd_previous),
            playing.booleanValue() ? this.pipAction(0, android.R.drawable.ic_media_pause, R.string.cd_pause) : this.pipAction(0, android.R.drawable.ic_media_play, R.string.cd_play),
            this.pipAction(2, android.R.drawable.ic_media_next, R.string.cd_next)
         }));
      }

      if (Build.VERSION.SDK_INT >= 31) {
         // Auto-enter is enabled only when the preference flow is true and something could be
         // shown.
         PipBuilderApi31.setAutoEnter(builder, ((Boolean)this.viewModel().pictureInPictureFlow.state.getValue()).booleanValue() && this.currentPipSource() != null);
      }

      return builder.build();
   }

   /**
    * Picks the picture-in-picture source in priority order: the first of the TV and video players
    * that is available and ready (3) or buffering (2); then radio with a station that is playing
    * or loading; then an active localPipInfo; otherwise null.
    */
   public final PipTarget currentPipSource() {
      Iterator iterator = ((Iterable)ArrayUtils.asList(new ExoPlayer[]{this.viewModel().tvPlayer, this.viewModel().videoPlayer})).iterator();
      Object found;
      VideoPlayer player;
      // Loops until a player qualifies; if none does, found becomes null and the radio check runs.
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         player = (VideoPlayer)found;
      } while (!player.isAvailable() || player.getPlaybackState() != 3 && player.getPlaybackState() != 2);

      PlayerSession session = (PlayerSession)found;
      if (session != null) {
         return new VideoPipState(session);
      }

      RadioState radio = (RadioState)this.viewModel().radioStateFlow.state.getValue();
      RadioPipState radioTarget;
      if (radio.station != null && (radio.playing || radio.loading)) {
         radioTarget = RadioPipState.INSTANCE;
      } else {
         radioTarget = null;
      }

      if (radioTarget != null) {
         return radioTarget;
      }

      PipInfo info = this.localPipInfo;
      if (info != null) {
         if (!info.active) {
            info = null;
         }

         if (info != null) {
            return info.source;
         }
      }

      return null;
   }

   /**
    * Reads music from MediaStore and reconciles the local audio store with it. Items whose URI is
    * gone are removed, new URIs are added with fresh ids and changed titles or subtitles are
    * updated. The list is then published to audioItemsState.
    */
   public final void scanLocalAudio() {
      try {
         ArrayList<ScannedAudio> scanned = new ArrayList<>();
         String[] projection = new String[]{"_id", "_display_name", "title", "artist"};
         // Rows with a NULL is_music are kept as well as rows flagged as music.
         Cursor cursor = this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "is_music != 0 OR is_music IS NULL", null, null);
         // A null cursor ends the scan without touching the store.
         if (cursor == null) {
            return;
         }

         try {
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int titleColumn = cursor.getColumnIndexOrThrow("title");
            int artistColumn = cursor.getColumnIndexOrThrow("artist");
            while (cursor.moveToNext()) {
               Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn));
               String title = cursor.getString(titleColumn);
               // A null or blank title falls back to the display name.
               if (title != null) {
                  if (StringSearch.isBlank(title)) {
                     title = null;
                  }

                  if (title == null) {
                     title = cursor.getString(nameColumn);
                  }
               } else {
                  title = cursor.getString(nameColumn);
               }

               String artist = cursor.getString(artistColumn);
               // A null, blank or "<unknown>" artist is treated as missing; the subtitle later
               // falls back to "Local audio".
               String knownArtist = artist != null && !StringSearch.isBlank(artist) && !artist.equals("<unknown>") ? artist : null;
               scanned.add(new ScannedAudio(Objects.requireNonNull(title), knownArtist, Objects.requireNonNull(uri.toString())));
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               PathFloatTables.closeFinally(cursor, e);
            }
         }

         cursor.close();
         PlaybackViewModel viewModel = this.viewModel();
         LocalMediaStore store = viewModel.localAudioStore;
         // A set of scanned URIs lets each stored item be checked for presence with one lookup.
         HashSet<String> scannedUris = new HashSet<>();
         for (ScannedAudio audio : scanned) {
            scannedUris.add(audio.uri);
         }

         Iterable existingItems = (Iterable)store.getItems();
         ArrayList<RadioStation> kept = new ArrayList<>();
         ArrayList<RadioStation> removed = new ArrayList<>();
         for (Object element : existingItems) {
            RadioStation item = (RadioStation)element;
            if (scannedUris.contains(item.uri)) {
               kept.add(item);
               continue;
            }

            removed.add(item);
         }

         int capacity = MapHelpers.mapCapacity(CollectionMapper.collectionSizeOrDefault(kept, 10));
         // The map starts with capacity of at least 16, or more when many items are kept.
         Map<String, RadioStation> keptByUri = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
         for (RadioStation item : kept) {
            keptByUri.put(item.uri, item);
         }

         // Insertion order keeps surviving items in their stored order and appends new ones in
         // scan order.
         LinkedHashMap<String, RadioStation> itemsByUri = new LinkedHashMap<>(keptByUri);
         // A removal alone is enough to require saving the list.
         boolean changed = !removed.isEmpty();
         int added = 0;
         for (ScannedAudio audio : scanned) {
            String subtitle = audio.artist;
            String title = audio.title;
            String uri = audio.uri;
            if (subtitle == null) {
               subtitle = "Local audio";
            }

            RadioStation existing = itemsByUri.get(uri);
            if (existing == null) {
               // Ids combine the scan time with a running counter, such as local_<millis>_0 and
               // local_<millis>_1, so items added in the same millisecond still differ.
               itemsByUri.put(uri, new RadioStation("local_" + System.currentTimeMillis() + "_" + added, title, subtitle, uri));
               added++;
            } else if (!StringEqualityHelper.areEqual(existing.title, title) || !StringEqualityHelper.areEqual(existing.subtitle, subtitle)) {
               // An existing item keeps its id and gets only the new title and subtitle.
               itemsByUri.put(uri, RadioStation.copy(existing, title, subtitle, null, 9));
               changed = true;
            }
         }

         if (added > 0 || changed) {
            // The store is written only when something was added, removed or changed.
            store.setItems(ListHelpers.toList((Iterable)itemsByUri.values()));
         }

         ArrayList<String> removedIds = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(removed, 10));
         for (RadioStation item : removed) {
            removedIds.add(item.id);
         }

         // Removed ids go through the view model, so any state tied to those local items is
         // updated there.
         for (String id : removedIds) {
            viewModel.removeItem(MediaSource.Local, id);
         }

         MutableState2 audioState = viewModel.audioItemsState;
         List items = store.getItems();
         // Publishes the store's current items whether or not the store was rewritten.
         audioState.updateState(null, items);
      } catch (Throwable thrown) {
         // Rethrows anything from the scan unchanged.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same reconciliation as the audio scan, but over all MediaStore videos. Subtitles are built
    * from folder and duration, an open video whose item vanished is closed, and the video section
    * state is refreshed.
    */
   public final void scanLocalVideos() {
      try {
         ArrayList<ScannedVideo> scanned = new ArrayList<>();
         String[] projection = new String[]{"_id", "_display_name", "title", "bucket_display_name", "duration"};
         Cursor cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
         if (cursor == null) {
            return;
         }

         try {
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int titleColumn = cursor.getColumnIndexOrThrow("title");
            int folderColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            while (cursor.moveToNext()) {
               Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn));
               String title = cursor.getString(titleColumn);
               if (title != null) {
                  if (StringSearch.isBlank(title)) {
                     title = null;
                  }

                  if (title == null) {
                     title = cursor.getString(nameColumn);
                  }
               } else {
                  title = cursor.getString(nameColumn);
               }

               String folder = cursor.getString(folderColumn);
               String knownFolder = folder != null && !StringSearch.isBlank(folder) ? folder : null;
               long durationMs = cursor.getLong(durationColumn);
               String uriString = uri.toString();
               scanned.add(new ScannedVideo(title, knownFolder, durationMs, uriString));
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               PathFloatTables.closeFinally(cursor, e);
            }
         }

         cursor.close();
         PlaybackViewModel viewModel = this.viewModel();
         MutableState2 videoState = viewModel.videoSectionState;
         LocalMediaStore store = viewModel.localVideoStore;
         HashSet<String> scannedUris = new HashSet<>();
         for (ScannedVideo video : scanned) {
            scannedUris.add(video.uri);
         }

         Iterable existingItems = (Iterable)store.getVideoItems();
         ArrayList<RadioStation> kept = new ArrayList<>();
         ArrayList<RadioStation> removed = new ArrayList<>();
         for (Object element : existingItems) {
            RadioStation item = (RadioStation)element;
            if (scannedUris.contains(item.uri)) {
               kept.add(item);
               continue;
            }

            removed.add(item);
         }

         int capacity = MapHelpers.mapCapacity(CollectionMapper.collectionSizeOrDefault(kept, 10));
         Map<String, RadioStation> keptByUri = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
         for (RadioStation item : kept) {
            keptByUri.put(item.uri, item);
         }

         LinkedHashMap<String, RadioStation> itemsByUri = new LinkedHashMap<>(keptByUri);
         boolean changed = !removed.isEmpty();
         int added = 0;
         for (ScannedVideo video : scanned) {
            String folder = video.folder;
            String title = video.title;
            String uri = video.uri;
            long durationMs = video.durationMs;
            String duration;
            // Formats duration as m:ss or h:mm:ss; for example, 3725000 ms → 3725 s → "1:02:05"
            // and 65000 ms → "1:05". A zero or negative duration adds no duration text.
            if (durationMs <= 0L) {
               duration = null;
            } else {
               long totalSeconds = durationMs / 1000L;
               long hours = totalSeconds / 3600L;
               long minutes = totalSeconds % 3600L / 60L;
               long seconds = totalSeconds % 60L;
               duration = hours > 0L
                  ? String.format("%d:%02d:%02d", hours, minutes, seconds)
                  : String.format("%d:%02d", minutes, seconds);
            }

            // Joins the non-null folder and duration with a middle dot, for example "Camera ·
            // 1:05".
            String subtitle = ListHelpers.joinToString(ArrayBuilders.listOfNotNull(new String[]{folder, duration}), " \u00b7 ", null, null, null, 62);
            RadioStation existing = itemsByUri.get(uri);
            if (existing == null) {
               // Ids use the same time-plus-counter scheme as audio, with a video_ prefix.
               itemsByUri.put(uri, new RadioStation("video_" + System.currentTimeMillis() + "_" + added, title, subtitle, uri));
               added++;
            } else if (!StringEqualityHelper.areEqual(existing.title, title) || !StringEqualityHelper.areEqual(existing.subtitle, subtitle)) {
               itemsByUri.put(uri, RadioStation.copy(existing, title, subtitle, null, 9));
               changed = true;
            }
         }

         if (added > 0 || changed) {
            store.setVideoItems(ListHelpers.toList((Iterable)itemsByUri.values()));
         }

         ArrayList<String> removedIds = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(removed, 10));
         for (RadioStation item : removed) {
            removedIds.add(item.id);
         }

         for (String id : removedIds) {
            viewModel.removeItem(MediaSource.Video, id);
         }

         // If the video currently open in the section was removed by this scan, it is closed.
         if (ListHelpers.contains(removedIds, ((VideoSectionModel)videoState.getValue()).currentId)) {
            viewModel.closeVideo();
         }

         // Publishes the store's video items into a copy of the section model, keeping its other
         // fields.
         videoState.updateState(null, VideoSectionModel.copy((VideoSectionModel)videoState.getValue(), store.getVideoItems(), null, false, false, 0L, 0L, null, 126));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Pushes fresh picture-in-picture params on SDK 26+, and only when the feature is enabled.
    */
   public final void updatePipParams() {
      if (Build.VERSION.SDK_INT >= 26 && (Boolean)this.pipEnabledDelegate.getValue()) {
         this.setPictureInPictureParams(this.buildPipParams());
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast does not check anything and any Throwable passes through; the
      // RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}

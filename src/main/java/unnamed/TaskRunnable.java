/*
 * Runs one of several deferred tasks chosen by the kind byte, using up to three stored operands as
 * arguments. Branches forward load and error events to their listeners, start font loading on a
 * given executor, and send a named custom command to a connected session. Others update a
 * period-queue tracker, route media button events, and create one notification controller per
 * service session on the main looper. Two branches bridge future results: one maps a finished
 * source result into a settable one, and one runs a task before completing a result. Failures in
 * the font and result branches are caught and reported, not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 through 11 pick a named branch; any other value runs the default task-then-complete
     * branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        Object obj;
        byte b = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0:
                EventDispatch eventDispatch = (EventDispatch) first;
                ((ErrorListener) second).onError(eventDispatch.windowIndex, eventDispatch.periodId, (Exception) third);
                return;
            case 1:
                AppComponent appComponent = (AppComponent) first;
                ArrayUtils arrayUtils = (ArrayUtils) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    FontConfig fontConfig = MutableStates.createFontConfig(appComponent.context);
                    if (fontConfig != null) {
                        FontLoader fontLoader = (FontLoader) fontConfig.loader;
                        // The executor is set on the loader under its lock before load starts, so
                        // the loader already has it when the callback runs.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        fontConfig.loader.load(new LoadCallback(arrayUtils, threadPoolExecutor));
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable th2) {
                    arrayUtils.onFailed(th2);
                    threadPoolExecutor.shutdown();
                }
                return;
            case 2:
                PlaybackController playbackController = (PlaybackController) first;
                String action = (String) second;
                Bundle bundle = (Bundle) third;
                playbackController.checkThread();
                PlayerSession playerSession = playbackController.session;
                // A disconnected session is treated as having an empty command set, so nothing is
                // found and nothing is sent.
                Iterator it = (!playerSession.isConnected() ? CommandSet.EMPTY : playerSession.availableCommands()).commands.itemsIterator();
                while (true) {
                    if (it.hasNext()) {
                        CustomCommand customCommand = (CustomCommand) it.next();
                        // Only custom commands with code 0 whose action equals the requested
                        // string count as a match.
                        if (customCommand.code == 0 && customCommand.action.equals(action)) {
                            obj = customCommand;
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                if (obj != null) {
                    playbackController.checkThread();
                    // Availability is checked again just before sending, and a new command is
                    // built from the action and the caller's bundle.
                    if ((!playerSession.isConnected() ? CommandSet.EMPTY : playerSession.availableCommands()).commands.contains(obj)) {
                        CustomCommand customCommand2 = new CustomCommand(action, bundle);
                        Bundle emptyExtras = Bundle.EMPTY;
                        playbackController.checkThread();
                        FutureResult futureResult;
                        // A disconnected session yields an already-finished result holding
                        // CommandResult(-100) rather than a send.
                        if (playerSession.isConnected()) {
                            futureResult = playerSession.sendCustomCommand(customCommand2);
                        } else {
                            CommandResult commandResult = new CommandResult(-100);
                            futureResult = new ReadyResult(commandResult);
                        }
                        TaggedCallback taggedCallback = new TaggedCallback(action, (byte) 3);
                        DispatcherMain dispatcherMain = DispatcherMain.INSTANCE;
                        // The tagged callback runs through DispatcherMain when the future
                        // completes, whether it was sent or already ready.
                        futureResult.addListener(new CallbackRunner(futureResult, taggedCallback), dispatcherMain);
                    }
                }
                return;
            case 3:
                AnalyticsHost analyticsHost = (AnalyticsHost) first;
                PeriodList periodList = (PeriodList) second;
                PeriodId periodId = (PeriodId) third;
                PlaybackAnalytics playbackAnalytics = analyticsHost.analytics;
                Tags periods = periodList.snapshot();
                PeriodQueueTracker tracker = playbackAnalytics.queueTracker;
                VideoPlayer videoPlayer = playbackAnalytics.player;
                videoPlayer.getClass();
                // The tracker's queue is replaced by a copy of the current period list on every
                // run.
                tracker.queue = MediaItems.copyOf(periods);
                // An empty period list leaves the playing and reading periods as they were.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) periods.get(0);
                    periodId.getClass();
                    tracker.readingPeriod = periodId;
                }
                // The current period is only recomputed when none is set, and update then always
                // runs against the player's current timeline.
                if ((PeriodId) tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(videoPlayer, (MediaItems) tracker.queue, (PeriodId) tracker.playingPeriod, (PeriodInfo) tracker.period);
                }
                tracker.update(videoPlayer.currentTimeline());
                return;
            case 4:
                SessionCore sessionCore = (SessionCore) first;
                Runnable runnable = (Runnable) second;
                ConnectedController controller = (ConnectedController) third;
                // The supplied runnable runs before the controller is removed from the stub's
                // controller list.
                runnable.run();
                sessionCore.stub.controllers.removeController(controller);
                return;
            case 5:
                MediaButtonHandler mediaButtonHandler = (MediaButtonHandler) first;
                ConnectedController controller2 = (ConnectedController) second;
                KeyEvent keyEvent = (KeyEvent) third;
                SessionCore sessionCore2 = (SessionCore) mediaButtonHandler.session;
                // The notification controller's key events go straight to dispatchMediaButton;
                // other controllers go through the legacy stub as command 1 for their remote user.
                if (sessionCore2.isNotificationController(controller2)) {
                    sessionCore2.dispatchMediaButton(keyEvent, false);
                } else {
                    LegacyStub legacyStub = sessionCore2.legacyStub;
                    RemoteUser remoteUser = controller2.remoteUser;
                    remoteUser.getClass();
                    legacyStub.getClass();
                    legacyStub.dispatchCommand(1, new LegacyCommand(legacyStub, (byte) 1), remoteUser, true);
                }
                // The pending field is cleared after either path, once the event has been
                // dispatched.
                mediaButtonHandler.pending = null;
                return;
            case 6:
                MediaService mediaService = (MediaService) first;
                NotificationController notificationController = (NotificationController) second;
                ServiceSession serviceSession = (ServiceSession) third;
                MediaService service = notificationController.service;
                HashMap hashMap = notificationController.controllerMap;
                // The map is keyed by session, so only the first run for a session builds a
                // controller; later runs reuse the stored future.
                if (!hashMap.containsKey(serviceSession)) {
                    NotificationListener notificationListener = new NotificationListener(service, serviceSession);
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    SessionTokenData token = serviceSession.impl.token;
                    token.getClass();
                    Bundle bundle3 = Bundle.EMPTY;
                    LooperUtils.ensureInitialized();
                    Bundle bundle4 = new Bundle(bundle2);
                    Looper mainLooper = Looper.getMainLooper();
                    mainLooper.getClass();
                    ControllerFuture controllerFuture = new ControllerFuture(mainLooper);
                    ArtworkProvider artworkProvider = null;
                    // Only a legacy token gets an artwork provider; otherwise null is passed to
                    // the controller.
                    if (token.info.isLegacy()) {
                        artworkProvider = new ArtworkProvider(new ServiceBitmapLoader(service), (byte) 3);
                    }
                    PlaybackController playbackController2 = new PlaybackController(service, token, bundle4, notificationListener, mainLooper, controllerFuture, artworkProvider);
                    // Controller setup is posted to a handler on the main looper, and the future
                    // is stored in the map before its connection listener is added.
                    LooperUtils.post(new Handler(mainLooper), new ControllerInit(controllerFuture, playbackController2, (byte) 0));
                    hashMap.put(serviceSession, controllerFuture);
                    controllerFuture.addListener(new ConnectionCallback(notificationController, controllerFuture, notificationListener, serviceSession, (byte) 2), notificationController.mainExecutor);
                }
                // The session's listener is replaced with a new NoticeFlow on every run, even when
                // a controller already existed.
                NoticeFlow noticeFlow = new NoticeFlow(mediaService, (byte) 9);
                serviceSession.impl.listener = noticeFlow;
                return;
            case 7:
                SessionCore sessionCore3 = (SessionCore) first;
                ControllerCallback controllerCallback = (ControllerCallback) third;
                // The callback is unregistered only if the session has not been released.
                if (!sessionCore3.isReleased()) {
                    CallbackCleanup.unregister(sessionCore3.callbacks, controllerCallback);
                }
                return;
            case 8:
                EventParams eventParams = (EventParams) first;
                ((LoadListener) second).onEvent(eventParams.windowIndex, (PeriodId) eventParams.periodId, (LoadEvent) third);
                return;
            case 9:
                EventRelay eventRelay = (EventRelay) first;
                Pair pair = (Pair) second;
                Exception exc = (Exception) third;
                ((SourceHolder) eventRelay.owner).errorDispatcher.onError((Integer) pair.first, (PeriodId) pair.second, exc);
                return;
            case 10:
                ((SurfaceHelper) first).attach((SurfaceView) second, (Runnable) third);
                return;
            case 11:
                FutureResult source = (FutureResult) first;
                SettableResult settableResult = (SettableResult) second;
                ResultFunction resultFunction = (ResultFunction) third;
                Object doneValue;
                try {
                    // Reads the finished value of the source result; each failure kind then
                    // settles settableResult and returns without applying the function.
                    doneValue = PathFloatTables.getDone(source);
                } catch (CancellationException unused) {
                    // A cancelled source cancels the result with false passed to cancel.
                    settableResult.cancel(false);
                    return;
                } catch (ExecutionException e2) {
                    // An ExecutionException is unwrapped to its cause, falling back to the
                    // exception itself when it has none.
                    Throwable cause = e2.getCause();
                    if (cause == null) {
                        cause = e2;
                    }
                    settableResult.setException(cause);
                    return;
                } catch (RuntimeException e3) {
                    settableResult.setException(e3);
                    return;
                } catch (Error e4) {
                    settableResult.setException(e4);
                    return;
                }
                try {
                    // Anything thrown by the mapping function also becomes the result's exception
                    // instead of escaping run.
                    settableResult.set(resultFunction.apply(doneValue));
                } catch (Throwable th) {
                    settableResult.setException(th);
                }
                return;
            default:
                ResultBase resultBase = (SettableResult) first;
                Task task = (Task) second;
                CommandResult commandResult2 = (CommandResult) third;
                try {
                    // The task is skipped once the result holds a cancellation marker. Otherwise
                    // the result is completed only after the task returns, and anything thrown
                    // becomes its exception.
                    if (!(resultBase.value instanceof CancelledMarker)) {
                        task.run();
                        resultBase.complete(commandResult2);
                    }
                } catch (Throwable th) {
                    resultBase.setException(th);
                }
                return;
        }
    }

    public TaskRunnable(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The notification controller argument is ignored; this always builds the custom-command task
     * (kind 2).
     */
    public TaskRunnable(NotificationController notificationController, PlaybackController playbackController, String str, Bundle bundle) {
        this.kind = (byte) 2;
        this.first = playbackController;
        this.second = str;
        this.third = bundle;
    }
}

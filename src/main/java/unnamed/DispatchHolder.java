/*
 * Serves several unrelated roles, chosen by the type byte; owner, payload and active mean
 * different things per role and are cast in each method. The default byte constructor (any type
 * but 4) gives a map plus callback-vector pair, drained by clearAll or committed by
 * commitTransaction. Type 0 holds a receiver that unregister removes, and type 8 drives
 * saved-state attach, restore and save. Types 2, 6 and 7 are async result listeners, and type 9
 * only feeds toString. Calling a method meant for another role fails on its casts with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DispatchHolder implements ResultListener {
    public final byte type;
    public Object owner;
    public Object payload;
    public boolean active;

    public DispatchHolder(byte type) {
        this.type = type;
        // Type 4 leaves owner and payload null. Every other type gets an empty LinkedHashMap and a
        // 16-slot callback vector.
        switch (type) {
            case 4 -> {}
            default -> {
                this.owner = new LinkedHashMap();
                this.payload = new ObjectVector(new ActionCallback[16]);
            }
        }
    }

    public DispatchHolder(ContextWrapper contextWrapper, Handler handler, ReceiverListener listener) {
        this.type = (byte) 0;
        this.owner = contextWrapper.getApplicationContext();
        // The receiver is given this holder, so it can refer back to it.
        this.payload = new HandlerReceiver(this, handler, listener);
    }

    public DispatchHolder(Context context) {
        this.type = (byte) 1;
        this.owner = context;
        this.payload = new VariantHolder((byte) 26);
    }

    public DispatchHolder(SavedStateHolder stateOwner) {
        this.type = (byte) 8;
        this.owner = stateOwner;
        this.payload = new StateRegistry();
    }

    private void reportFailure(Throwable th) {
    }

    public final void clearAll() {
        ObjectVector vector = (ObjectVector) this.payload;
        int size = vector.size;
        int index = 0;
        // Runs each queued callback in insertion order, then empties the vector and the map. With
        // size 0 the loop is skipped and only the clearing happens.
        if (size > 0) {
            Object[] content = vector.content;
            index = 0;
            do {
                ((ActionCallback) content[index]).invoke();
                index++;
            } while (index < size);
        }
        vector.clear();
        ((LinkedHashMap) this.owner).clear();
        this.active = false;
    }

    public final void commitTransaction() {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.owner;
        for (FocusNode node : (Set<FocusNode>) linkedHashMap.keySet()) {
            node.getClass();
            // The pending value is looked up in the map of the node's own transaction manager, not
            // necessarily this holder's map.
            Object obj = ((LinkedHashMap) ArgChecks.requireTransactionManager(node).owner).get(node);
            FocusStateValue state = (FocusStateValue) obj;
            if (obj != null) {
                node.committedState = state;
            } else {
                // If the illegal-state call returns, the method stops here: the map is not cleared
                // and active keeps its value.
                Errors.illegalState("committing a node that was not updated in the current transaction");
                return;
            }
        }
        linkedHashMap.clear();
        this.active = false;
    }

    /**
     * Linear scan for the first change whose id matches j. Returns that change's pressed flag, or
     * false when no change matches.
     */
    public final boolean isEntryEnabled(long j) {
        Object obj = null;
        ArrayList arrayList = (ArrayList) ((PointerChanges) this.payload).changes;
        int i = 0;
        int size = arrayList.size();
        while (true) {
            if (i < size) {
                Object candidate = arrayList.get(i);
                if (PointerIds.equal(((PointerChange) candidate).id, j)) {
                    obj = candidate;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        PointerChange change = (PointerChange) obj;
        return change != null && change.pressed;
    }

    public final void attachRegistry() {
        LifecycleHolder holder = (SavedStateHolder) this.owner;
        LifecycleTracker lifecycle = holder.getDataSource();
        // Attaching is allowed only while the owner's lifecycle is still INITIALIZED.
        if (lifecycle.getCurrentState() != LifecycleStage.INITIALIZED) {
            Errors.illegalState("Restarter must be created only during owner's initialization stage");
            return;
        }
        lifecycle.addObserver(new RecreatorObserver(holder, (byte) 0));
        StateRegistry registry = (StateRegistry) this.payload;
        if (registry.attached) {
            Errors.illegalState("SavedStateRegistry was already attached.");
            return;
        }
        lifecycle.addObserver(new RegistryObserver(registry, (byte) 0));
        // active records that attachment happened, so restoreState attaches on demand only the
        // first time.
        registry.attached = true;
        this.active = true;
    }

    public final void restoreState(Bundle bundle) {
        Bundle bundle2 = null;
        if (!this.active) {
            attachRegistry();
        }
        SavedStateHolder stateOwner = (SavedStateHolder) this.owner;
        LifecycleTracker lifecycle = stateOwner.getDataSource();
        // Enum ordering rejects STARTED and every later stage, so restore must happen before the
        // owner starts.
        if (lifecycle.getCurrentState().compareTo(LifecycleStage.STARTED) >= 0) {
            Failures.illegalStateFor(lifecycle.getCurrentState(), "performRestore cannot be called when owner is ");
            return;
        }
        StateRegistry registry = (StateRegistry) this.payload;
        if (!registry.attached) {
            Errors.illegalState("You must call performAttach() before calling performRestore(Bundle).");
            return;
        }
        // Restore is one-shot. A null bundle still marks the registry restored, with restoredState
        // left null.
        if (registry.restored) {
            Errors.illegalState("SavedStateRegistry was already restored.");
            return;
        }
        if (bundle != null) {
            bundle2 = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        registry.restoredState = bundle2;
        registry.restored = true;
    }

    public final void saveState(Bundle bundle) {
        StateRegistry registry = (StateRegistry) this.payload;
        Bundle saved = new Bundle();
        Bundle bundle2 = registry.restoredState;
        // Starts from any restored state, then lets each provider overwrite its key with fresh
        // output.
        if (bundle2 != null) {
            saved.putAll(bundle2);
        }
        ProviderMap providers = registry.providers;
        ProviderIterator iterator = new ProviderIterator(providers);
        providers.iterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            saved.putBundle((String) entry.getKey(), ((StateProvider) entry.getValue()).saveState());
        }
        // An empty result leaves the caller's bundle untouched instead of writing an empty nested
        // bundle.
        if (!saved.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
        }
    }

    public final void unregister() {
        HandlerReceiver receiver = (HandlerReceiver) this.payload;
        Context context = (Context) this.owner;
        // Guarded by active so a second call does nothing and the context never sees a duplicate
        // unregister.
        if (this.active) {
            context.unregisterReceiver(receiver);
            this.active = false;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.type) {
            case 2 -> {
                // For type 2 the warning is logged only while active is false, the same condition
                // that gates the success path.
                if (!this.active) {
                    Log2.warn("NotificationProvider", "Failed to load bitmap: " + th.getMessage());
                }
                return;
            }
            case 6 -> {
                SessionImpl session = (SessionImpl) this.payload;
                // Both failure kinds are logged. The player's play-button handling and the
                // optional interaction finish still run afterwards.
                if (th instanceof UnsupportedOperationException) {
                    Log2.warnWithCause("MediaSessionImpl", "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.", th);
                } else {
                    Log2.error("MediaSessionImpl", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + th.getMessage(), th);
                }
                LooperUtils.handlePlayButton(session.player);
                if (this.active) {
                    session.onInteractionFinished((ControllerRecord) this.owner);
                    return;
                }
                return;
            }
            // Every other type, including 7, ignores failures.
            default -> {
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 2 -> {
                Bitmap bitmap = (Bitmap) obj;
                NotificationBuilder builder = (NotificationBuilder) this.owner;
                // Only when active is false: attaches the bitmap, builds the notification and
                // posts delivery on the dispatcher's executor with the stored index and session.
                if (!this.active) {
                    builder.setLargeIcon(bitmap);
                    IndexedPair pending = (IndexedPair) this.payload;
                    NotificationResult notification = new NotificationResult(builder.build());
                    NotificationDispatcher dispatcher = (NotificationDispatcher) pending.first;
                    dispatcher.executor.execute(new NotificationRunnable((byte) 0, pending.index, dispatcher, (SessionRef) pending.second, notification));
                    return;
                }
                return;
            }
            case 6 -> {
                ItemsWithPosition items = (ItemsWithPosition) obj;
                ControllerRecord controller = (ControllerRecord) this.owner;
                boolean finishInteraction = this.active;
                SessionImpl session = (SessionImpl) this.payload;
                // Items are applied to the player before the play-button handling, and the
                // interaction is finished last if requested.
                MediaItemUtils.setItemsWithPosition(session.player, items);
                LooperUtils.handlePlayButton(session.player);
                if (finishInteraction) {
                    session.onInteractionFinished(controller);
                    return;
                }
                return;
            }
            default -> {
                ItemsWithPosition items2 = (ItemsWithPosition) obj;
                SessionImpl session2 = ((SessionBinder) this.payload).session;
                Handler handler = session2.handler;
                ControllerRecord controller2 = (ControllerRecord) this.owner;
                boolean finishInteraction2 = this.active;
                // Types 7 and any other type reach here. The items and the finish flag are passed
                // to the session's handler thread via postOrRun rather than handled on the calling
                // thread.
                LooperUtils.postOrRun(handler, new ControllerRunnable(session2, controller2, new ResumptionCallback(this, items2, finishInteraction2, controller2)));
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 9 -> {
                StringBuilder simpleName = new StringBuilder().append("SingleSelectionLayout(").append("isStartHandle=").append(this.active).append(", ").append("crossed=");
                int f = ((SelectableEntry) this.payload).crossStatus();
                // Maps crossStatus 1 to CROSSED, 2 to NOT_CROSSED and 3 to COLLAPSED; any other
                // value prints "null". For example, status 2 gives "crossed=NOT_CROSSED".
                return simpleName.append(f != 1 ? f != 2 ? f != 3 ? "null" : "COLLAPSED" : "NOT_CROSSED" : "CROSSED").append(", ").append("info=\n\t").append((SelectableEntry) this.payload).append(')').toString();
            }
            default -> {
                return super.toString();
            }
        }
    }

    public DispatchHolder(boolean isStartHandle, SelectionValue previous, SelectableEntry info) {
        this.type = (byte) 9;
        this.active = isStartHandle;
        this.owner = previous;
        this.payload = info;
    }

    /**
     * The request argument is not stored.
     */
    public DispatchHolder(SessionImpl session, ControllerRecord controller, boolean finishInteraction, RequestInfo request) {
        this.type = (byte) 6;
        this.payload = session;
        this.owner = controller;
        this.active = finishInteraction;
    }

    public DispatchHolder(Object obj, Object obj2, byte b) {
        this.type = b;
        this.owner = obj;
        this.payload = obj2;
    }

    public DispatchHolder(SessionBinder binder, ControllerRecord controller, boolean finishInteraction) {
        this.type = (byte) 7;
        this.payload = binder;
        this.owner = controller;
        this.active = finishInteraction;
    }
}

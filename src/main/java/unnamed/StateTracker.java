/*
 * Tracks a lifecycle stage and forwards each event to one observer, updating the stored stage
 * around that call.
 */
package unnamed;

public final class StateTracker {
    public LifecycleStage state;
    public StageObserver observer;

    public final void dispatchEvent(DataSourceProvider dataSourceProvider, LifecycleEvent lifecycleEvent) {
        LifecycleStage target = lifecycleEvent.targetStage();
        LifecycleStage current = this.state;
        current.getClass();
        // A move to an earlier stage is stored before the observer runs; later stages are stored
        // only afterwards.
        if (target.compareTo(current) < 0) {
            this.state = target;
        }
        this.observer.onStateChanged(dataSourceProvider, lifecycleEvent);
        this.state = target;
    }
}

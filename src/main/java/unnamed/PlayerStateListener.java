package unnamed;

// Passes the state to the registered callback while video is on, and null once it is off.
public final class PlayerStateListener
    extends BaseListener implements StateListener, Attachable {
  public boolean attached;
  public PlayerState currentState;

  @Override
  public final void onStateChanged(PlayerState state) {
	  // The state is stored even while detached, so the latest value is always kept.
	  currentState = state;
	  if (attached) {
		  if (state.config().video) {
			  if (currentState != null && currentState.config().video) {
				  // The callback is looked up only when ready; otherwise nothing is delivered.
				  ClickCallback callback = ready ? (ClickCallback) find(Keys.CLICK) : null;
				  if (callback != null) {
					  callback.invoke(currentState);
				  }
			  }
		  } else {
			  ClickCallback callback = ready ? (ClickCallback) find(Keys.CLICK) : null;
			  if (callback != null) {
				  callback.invoke(null);
			  }
		  }
	  }
  }
}

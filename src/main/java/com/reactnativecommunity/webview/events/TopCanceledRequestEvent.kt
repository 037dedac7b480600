/*
 * Carries a canceled-request payload to React: construction writes navigationType "other" into the
 * caller's map, and dispatch sends that same map as topCanceledRequest for the view's tag.
 */
package com.reactnativecommunity.webview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class TopCanceledRequestEvent(
  viewId: Int,
  private val mData: WritableMap
) : Event<TopCanceledRequestEvent>(viewId) {

  override fun getEventName(): String = EVENT_NAME

  override fun dispatch(rctEventEmitter: RCTEventEmitter) {
    rctEventEmitter.receiveEvent(viewTag, EVENT_NAME, mData)
  }

  /**
   * Returning false keeps the event queue from merging these events, so each canceled request
   * arrives separately.
   */
  override fun canCoalesce(): Boolean = false

  companion object {
    const val EVENT_NAME = "topCanceledRequest"
  }

  override fun getCoalescingKey(): Short = 0

  init {
    mData.putString("navigationType", "other")
  }
}

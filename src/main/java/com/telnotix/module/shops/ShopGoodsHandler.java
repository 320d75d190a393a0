/*
 * Handles messages on the looper of the thread that created it. Message 0 clears every view from
 * the goods activity's animation layer and marks the layer as free again; any other message code
 * is ignored.
 */
package com.telnotix.module.shops;

import android.os.Handler;
import android.os.Message;

class ShopGoodsHandler extends Handler {
  final ShopGoodsActivity activity;

  ShopGoodsHandler(ShopGoodsActivity activity) {
                              this.activity = activity;
                          }

  @Override
  public void handleMessage(Message msg) {
                              switch (msg.what) {
                              case 0: {
                                      // Any exception while removing the views is swallowed, so
                                      // isAnimLayerBusy is still reset and the layer is not left
                                      // marked busy.
                                      try {
                                          activity.animLayer.removeAllViews();
                                      } catch (Exception e) {
                                      }
                                      activity.isAnimLayerBusy = false;
                                      break;
                                  }

                              default:
                                  break;
                              }
                          }
}

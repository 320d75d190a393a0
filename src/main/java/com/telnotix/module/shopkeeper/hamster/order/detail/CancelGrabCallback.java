/*
 * Handles the server reply to the cancel-grab operation for the order whose id it was built with,
 * and ignores replies for any other path.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;

class CancelGrabCallback
    implements ResponseListener
{
    final SK_OrderDetailActivity activity;
    final String orderId;

    CancelGrabCallback(SK_OrderDetailActivity activity, String s)
    {
        this.activity = activity;
        orderId = s;
    }

    @Override
    public void onResponse(String path, String response, ApiResult apiresult)
    {
        if ("admin/order/operate/cancelgrab".equals(path))
        {
            // A succeed value of 1 means success. Show a fixed confirmation, reload the order by
            // its stored id, and set the result to RESULT_OK (-1) so the calling screen can tell
            // the order changed.
            if (apiresult.getSucceed() == 1)
            {
                activity.showMessage("\u53D6\u6D88\u6307\u6D3E\u6210\u529F");
                activity.refreshOrder(orderId);
                activity.setResult(-1);
                return;
            } else
            {
                // On failure the server's error description is shown and the order is not
                // reloaded.
                activity.showMessage(apiresult.getErrorDesc());
                return;
            }
        } else
        {
            return;
        }
    }
}

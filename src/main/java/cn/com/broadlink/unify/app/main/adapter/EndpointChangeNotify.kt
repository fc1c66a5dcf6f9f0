/*
 * Redraws the first row whose endpointId matches; no match, or an index past itemCount, does
 * nothing.
 */
package cn.com.broadlink.unify.app.main.adapter

fun HomeDeviceListUpdateRcvAdapter.notifyEndpointChanged(endpointId: String) {
    val position = currentList.indexOfFirst { endpointInfo ->  endpointInfo.endpointId == endpointId  }
    if (position == -1 || position >= itemCount){
        return
    }
    notifyItemChanged(position)
}

/*
 * Binds the data envelope to DeviceStatusResponse, so Gson finds the type of data through this
 * subclass.
 */
package com.cydedor.roomdisplay.data.network.models.response.devices;

import com.cydedor.roomdisplay.data.network.models.response.rooms.BaseResponse;

public class DeviceStatusDataResponse extends BaseResponse<DeviceStatusResponse> {
}

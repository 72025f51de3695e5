/*
 * Envelope with all week schedules, the answer of RoomsService.getWeekSchedules.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

public class WeekScheduleListDataResponse extends BaseResponse<List<WeekSchedule>> {
}

package app.calendar.ui.screens.main.festivals.list;

import com.huawei.hms.ads.VideoOperator;

/**
 * Video events of a Huawei native ad in the festival list (CalendarHelper.bindHuaweiNativeAd): the
 * list does nothing special on them.
 */
public class HuaweiVideoListener extends VideoOperator.VideoLifecycleListener {
}

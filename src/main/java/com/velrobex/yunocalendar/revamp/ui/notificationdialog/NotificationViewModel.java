package com.velrobex.yunocalendar.revamp.ui.notificationdialog;

import androidx.lifecycle.MutableLiveData;

import app.calendar.repository.CalendarSettings;
import app.notification.NotificationDialogActions;
import app.ui.base.BaseViewModel;
import app.ui.binder.BinderAdapter;

import javax.inject.Inject;

/**
 * The push-message dialog's bound state: title, message, the picture's URL and the website's URL,
 * with whether the picture and the website button show. The dialog's views hand their clicks to
 * dialogCallback.
 */
public class NotificationViewModel extends BaseViewModel<CalendarSettings, NotificationDialogActions> {
    public NotificationDialogActions dialogCallback;
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> messageData = new MutableLiveData<>();
    public final MutableLiveData<String> imageUrlData = new MutableLiveData<>();
    public final MutableLiveData<String> websiteUrlData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showImage = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showWebsite = new MutableLiveData<>(false);

    @Inject
    public NotificationViewModel(CalendarSettings calendarSettings, BinderAdapter binderAdapter) {
        super(calendarSettings, binderAdapter);
    }
}

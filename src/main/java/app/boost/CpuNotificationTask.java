/*
 * Scheduler task that refreshes the temperature shown in the permanent notification through the
 * service's application context; getName reports it as "cpu".
 */
package app.boost;

import com.elbelia.master.notification.NotificationService;
import com.elbelia.master.notification.PermanentNotification;

import app.boost.TaskScheduler.Task;

public final class CpuNotificationTask implements Task {

  public final NotificationService service;

  public CpuNotificationTask(NotificationService service) {
    this.service = service;
  }

  @Override
  public void run() {
    PermanentNotification.getInstance(service.getApplicationContext()).refreshTemperature();
  }

  @Override
  public String getName() {
    return "cpu";
  }
}

package app.shared.core.ui.service.base;

import android.app.Service;

/** Base of the app's services (the listen-for-orders service). */
public abstract class BaseService extends Service {
}

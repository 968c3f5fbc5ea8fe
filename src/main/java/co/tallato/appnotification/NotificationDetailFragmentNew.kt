/*
 * Shows one notification passed in as a parcelable argument: it binds the notification to the
 * detail layout and logs a screen-displayed analytics event. Build the fragment with newInstance
 * so that onViewCreated can read the notification back from its arguments; without it nothing is
 * bound or logged. If the notification has a non-blank link, tapping the more-info view logs a
 * second event and opens the link in a web view, or shows a connection error dialog when offline.
 */
package co.tallato.appnotification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentNotificationDetailBinding
import co.tallato.domain.model.notification.Notification
import co.tallato.webview.WebViewActivity
import javax.inject.Inject

class NotificationDetailFragmentNew : BaseMvvmFragment() {


  @Inject
  lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

  /**
   * Stays null when the arguments lack the key, and then onViewCreated binds nothing and attaches
   * no listener.
   */
  private var notification: Notification? = null
  /**
   * Assigned in onCreateView, so any use before that throws because the property is lateinit.
   */
  private lateinit var binding: FragmentNotificationDetailBinding

  override fun onInject() {
    CustomerMobileApp.component.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    binding = FragmentNotificationDetailBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  companion object {
    /**
     * Bundle key shared by newInstance for writing and by onViewCreated for reading.
     */
    val NOTIFICATION = "NOTIFICATION"

    fun newInstance(notification: Notification): NotificationDetailFragmentNew {
      val fragment = NotificationDetailFragmentNew()
      val args = Bundle()
      args.putParcelable(NOTIFICATION, notification)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    this.notification = arguments?.getParcelable(NOTIFICATION)
    notification?.let {
      binding.notification = this.notification
      analyticsPlatformAdapter.notificationDetailsScreenDisplayed(
          this.notification?.title, this.notification?.senderUuid
      )
      // Only offer "more info" when the link has content after trimming control chars and spaces
      this.notification?.link?.takeIf { link -> link.trim { it <= ' ' }.isNotEmpty() }?.let {
        binding.notificationDetailMoreInfo?.setOnClickListener {
          analyticsPlatformAdapter.notificationMoreInfoSelected(this.notification?.title, this.notification?.senderUuid)
          // Connectivity is checked on each tap, not when the view is bound.
          if (isOnline()) {
            startActivity(Intent(context, WebViewActivity::class.java).apply {
              // Names the fragment explicitly because inside apply the receiver is the Intent.
              putExtra("url", this@NotificationDetailFragmentNew.notification?.link)
              putExtra("title", getString(R.string.screen_title_notification))
              putExtra("pdfsupport", true)
              putExtra("notification", true)
            })
          } else {
            connectionErrorDialog()
          }
        }
      }
    }
  }

}

/*
 * Defines a screen that can be configured from a ScreenParams set, and a mutable request that
 * builds and opens the connection search screen. createScreen saves the journey request, picks one
 * of three screens and passes itself to show2. showWith then sets the back action and navigates to
 * the result.
 */
package app.kids.request

import app.binding.PageFragment
import app.config.AppConfig
import app.config.MainScreenHost
import app.config.NavigationController
import app.connection.view.CombinedConnDepFragment
import app.connection.view.ConnectionRequestFragment2
import app.connection.request.ConnectionRequestStore
import app.connection.request.JourneyRequest
import app.map.component.MapOptions
import app.livemap.settings.MapPlannerScreen
import app.util2.AppUtils
import de.talnolor.data.Location

interface NavigationScreenProvider {
	fun show2(screenParams: ScreenParams)
	val title: String
	interface ScreenParams {
		val returnsBoolean: Boolean?
		val usesMapPlanner: Boolean
		val location: Location?
		val ignoresFlags: Boolean
		val maxChanges: Int?
		val hasRealtime: Boolean
		val priceInfo: MapOptions?
	}
	class ScreenRequest(val talnolorContext: MainScreenHost) : ScreenParams {
		var requestParams: JourneyRequest? = null
		override var priceInfo: MapOptions? = null
		override var hasRealtime = false
		override var maxChanges: Int? = null
		override var ignoresFlags = false
		override var location: Location? = null
		override var usesMapPlanner = false
		override var returnsBoolean: Boolean? = true
		var forceClassic = false
		
		/**
		 * Chooses in order: the map planner when MAP_PLANNER is set and AppUtils is not
		 * initialized; otherwise the combined screen unless forceClassic is set; otherwise
		 * ConnectionRequestFragment2.
		 */
		fun createScreen(): NavigationScreenProvider {
			requestParams?.let {
				ConnectionRequestStore.save(it)
			}
			
			val screen: NavigationScreenProvider = if (AppConfig.getInstance().configStore.getBoolean("MAP_PLANNER", false) &&
					!AppUtils.isInitialized) {
				MapPlannerScreen(talnolorContext, "planner", null)
			} else if (!forceClassic && AppConfig.getInstance().isCombinedConnDepartureEnabled) {
				CombinedConnDepFragment(null)
			} else {
				ConnectionRequestFragment2()
			}
			// The chosen screen gets this request as its parameters before it is returned.
			screen.show2(this)
			return screen
		}
		
		fun show(talnolorViewNavigation: NavigationController) {
			// Opens with no back action and leaves the back stack untouched.
			showWith(talnolorViewNavigation, null as PageFragment?, false)
		}
		
		fun showWith(talnolorViewNavigation: NavigationController, currentScreen: PageFragment?, backstackEnabled: Boolean) {
			val screen = createScreen()
			val screenTitle = screen.title
			if (backstackEnabled) {
				talnolorViewNavigation.setBackStackEnabled(screenTitle, false)
			}
			// Every provider returned by createScreen must be a PageFragment, or this cast throws
			// ClassCastException.
			val fragment = screen as PageFragment
			fragment.setBackActionToChild(currentScreen)
			talnolorViewNavigation.navigateAnimated(fragment, null, screenTitle, 12, true)
		}
		
	}
}

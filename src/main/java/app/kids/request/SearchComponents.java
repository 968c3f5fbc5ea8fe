/*
 * Creates view models and load state lazily on first request and caches them, so each getter
 * returns the same instance for the life of this object. The two context holders are fixed at
 * construction: the avatar view model is built from the connection context and the dial request
 * view model from the map context. The public fields can also be assigned directly, and a getter
 * then returns whatever was set instead of building one.
 */
package app.kids.request;

import b.a.calrotro.avatar.AvatarRepository;
import b.a.calrotro.avatar.AvatarStore;
import b.a.calrotro.avatar.AvatarViewModel;
import app.calrotro.ConnectionLoadState;
import app.dial.DialRequestViewModel;
import app.dial.DialViewModelContext;
import app.kids.navigation.NavigationHeaderViewModel;
import app.kids.overview.ConnectionViewModel;
import app.route.model.RalneVikViewModel;

public class SearchComponents {

    public final MapContextHolder mapContext;
    public final ConnectionContextHolder connectionContext;

    public ConnectionLoadState connectionLoadState;
    public DialRequestViewModel dialRequestViewModel;
    public RalneVikViewModel ralneVikViewModel;
    public AvatarViewModel avatarViewModel;
    public NavigationHeaderViewModel navigationHeaderViewModel;
    public ConnectionViewModel connectionViewModel;

    public SearchComponents(MapContextHolder mapContext, ConnectionContextHolder connectionContext) {
        this.mapContext = mapContext;
        this.connectionContext = connectionContext;
    }

    public ConnectionLoadState getConnectionLoadState() {
        if(connectionLoadState == null)
            connectionLoadState = new ConnectionLoadState();
        return connectionLoadState;
    }

    public AvatarViewModel getAvatarViewModel() {
        if(avatarViewModel == null) {
            // The same repository instance goes both into the store and into the view model.
            AvatarRepository repository = new AvatarRepository(connectionContext.context);
            avatarViewModel = new AvatarViewModel(new AvatarStore(repository), repository);
        }
        return avatarViewModel;
    }

    public NavigationHeaderViewModel getNavigationHeaderViewModel() {
        if(navigationHeaderViewModel == null)
            navigationHeaderViewModel = new NavigationHeaderViewModel();
        return navigationHeaderViewModel;
    }

    public ConnectionViewModel getConnectionViewModel() {
        if(connectionViewModel == null)
            connectionViewModel = new ConnectionViewModel();
        return connectionViewModel;
    }

    public DialRequestViewModel getDialRequestViewModel() {
        if(dialRequestViewModel == null) {
            // Built from the map context, unlike the avatar view model, which uses the connection
            // context.
            DialViewModelContext viewContext = new DialViewModelContext(mapContext.context);
            dialRequestViewModel = new DialRequestViewModel(viewContext);
        }
        return dialRequestViewModel;
    }

}

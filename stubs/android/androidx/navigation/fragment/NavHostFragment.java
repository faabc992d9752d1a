/*
 * Hosts a NavHostController for fragments. The library's onCreateNavController adds the fragment
 * and dialog navigators, but this stub's is empty, so it adds none.
 */
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavHost;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;

/**
 * A stand-in for navigation-fragment's NavHostFragment (that library is not served): a fragment
 * that owns a NavHostController, lets a subclass add its navigators in onCreateNavController, and
 * gives the navigators a container with its own id for their fragments. The graph is set on the
 * controller by its user.
 */
public class NavHostFragment extends Fragment implements NavHost {
    private static final String KEY_NAV_CONTROLLER_STATE = "android-support-nav:fragment:navControllerState";

    private NavHostController navController;

    @NonNull
    @Override
    public final NavController getNavController() {
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        return navController;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        navController = new NavHostController(requireContext());
        navController.setLifecycleOwner(this);
        navController.setOnBackPressedDispatcher(requireActivity().getOnBackPressedDispatcher());
        navController.setViewModelStore(getViewModelStore());
        onCreateNavController(navController);
        Bundle navState = null;
        if (savedInstanceState != null) {
            navState = savedInstanceState.getBundle(KEY_NAV_CONTROLLER_STATE);
        }
        if (navState != null) {
            navController.restoreState(navState);
        }
        // Last, so the child fragments it restores find the controller in place.
        super.onCreate(savedInstanceState);
    }

    /**
     * Called once the controller exists and before the graph is set: the place to add navigators.
     */
    protected void onCreateNavController(@NonNull NavController navController) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentContainerView containerView = new FragmentContainerView(inflater.getContext());
        // The navigators put their fragments into the container with this fragment's id.
        containerView.setId(getId());
        return containerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The library also sets the controller on the parent view when that parent has this
        // fragment's id; this stub does not.
        Navigation.setViewNavController(view, navController);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle navState = navController.saveState();
        if (navState != null) {
            outState.putBundle(KEY_NAV_CONTROLLER_STATE, navState);
        }
    }
}

/*
 * Shows branches from LocateUsViewModel as markers on a Google map and in a list sheet, with a
 * detail sheet for one branch and a search bar that geocodes typed text. onViewCreated binds every
 * view by id into LocateUsBinding, wires clicks, asks for the map and observes the view model.
 * onMapReady then stores the map, draws markers already loaded and builds the location client,
 * request and settings request. Locating the user runs checkLocationPermission, then
 * requestLocationUpdates, the settings check and enableMyLocation, and the two activity-result
 * launchers re-enter that chain. Flags on the view model such as isListVisible, isSearchOpen and
 * isRefreshing decide what back and the location button do.
 */
package com.telmefen.imuthoot.ui.home.locateus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator as RewardsItemAnimator
import base.BaseFragment
import callbacks.EmptyMapCallback
import com.telmefen.imuthoot.ui.home.locateus.LocateUsBinding
import com.google.android.gms.common.api.ResolvableApiException
import utils.ScreenHelpers
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telmefen.imuthoot.data.api.response.Location
import com.telmefen.imuthoot.data.api.response.LocationResponse
import com.telmefen.imuthoot.ui.home.HomeViewModel
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginActivity
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import androidx.core.content.ContextCompat as PermissionCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.navigation.fragment.NavHostFragment as NavUtils
import helpers.StringMaskUtils
import utils.ViewUtils
import layouts.ToolbarBinding
import com.google.android.gms.location.FusedLocationProviderClient as FusedLocationClient
import com.google.android.gms.location.LocationServices as LocationProviders
import com.google.android.gms.location.LocationSettingsRequest as LocationSettingsSpec
import com.google.android.gms.maps.model.MarkerOptions as MarkerSpec
import maps.MapEventBridge
import com.google.android.gms.maps.OnMapReadyCallback as ViewFinder
import panels.SearchBarBinding
import searchui.SearchAdapter
import com.google.android.gms.maps.GoogleMap as MapController
import shared.PanelBinding
import sheets.BottomSheetCallbackImpl
import finder.ViewFinder as ViewLookup
import com.google.android.gms.location.SettingsClient
import java.util.Locale

/**
 * This fragment is its own map callback, so googleMap is usable only after onMapReady. Because it
 * is lateinit, addBranchMarker, moveCamera and enableMyLocation throw if they run before that.
 */
class LocateUsFragment : BaseFragment(3), OfferActionListener, ViewFinder {

    /**
     * The client, callback, request and both settings fields stay null until onMapReady fills
     * them, and each user of them checks for null first.
     */
    var locationClient: FusedLocationClient? = null
    var locationSettingsRequest: LocationSettingsSpec? = null
    var locationCallback: LocationCallbackImpl? = null
    var locationRequest: LocationRequest? = null
    var settingsClient: SettingsClient? = null
    lateinit var googleMap: MapController
    lateinit var binding: LocateUsBinding
    /**
     * Set in onMapReady and never cleared here. showLocations redraws markers only when this is
     * true; before that, onMapReady draws them itself.
     */
    var mapReady = false

    val viewModel: LocateUsViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Receives the result of the location-settings resolution dialog that requestLocationUpdates
     * launches. Only RESULT_OK goes on to enableMyLocation, so a cancel leaves my-location off.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                enableMyLocation()
            }
        }

    /**
     * The grant result is not read. requestLocationUpdates runs either way, and enableMyLocation
     * later returns early if neither permission was granted.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            this.requestLocationUpdates()
        }

    /**
     * Lazy, so every call gets the same instance. showBranchList removes it before adding it
     * again, which keeps it registered on the list sheet only once.
     */
    private val listSheetCallback by lazy { BottomSheetCallbackImpl(this, 2) }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. The label text is passed as it is, including any spaces or dashes.
     */
    fun dialPhone(phone: String) {
        val intent = Intent("android.intent.action.DIAL")
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    fun addBranchMarker(response: LocationResponse) {
        // Icon choice: vertical_id "2" always takes the first resource. Otherwise a non-null
        // location_type other than "branch" (in any case) takes the second, and a null or "branch"
        // type takes the third. For example, vertical "1" with type "BRANCH" gets the third icon,
        // and vertical "1" with any other type gets the second.
        val iconId = if (response.vertical_id == "2") {
            2131231493
        } else {
            val locationType = response.location_type
            if (locationType != null && !locationType.equals("branch", ignoreCase = true)) {
                2131231491
            } else {
                2131231521
            }
        }
        val context: Context? = activity
        // The icon is decoded and scaled to 75 by 75 pixels, without filtering, on every call.
        // This happens even when the response has no coordinates and no marker is added.
        val icon: Bitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context?.resources, iconId), 75, 75, false
        )
        val options = MarkerSpec()
        // Anchor (0.5, 1.0) puts the bottom centre of the icon on the point, and the info window
        // sits at the icon's top centre.
        options.anchor(0.5f, 1.0f).visible(true).flat(false).rotation(0.0f)
            .infoWindowAnchor(0.5f, 0.0f).alpha(1.0f)
        // A response missing either coordinate is skipped without notice, and the !! casts below
        // rely on this check.
        if (response.latitude != null && response.longitude != null) {
            val latitude: Double = response.latitude!!
            val longitude: Double = response.longitude!!
            options.position(LatLng(latitude, longitude))
            options.title(response.branch_name)
            // builds the marker icon through the bitmap descriptor factory
            val iconDescriptor = BitmapDescriptorFactory.fromBitmap(icon)
            options.icon(iconDescriptor)
            val map = googleMap
            // adds the marker to the map; the returned marker handle is not kept
            map.addMarker(options)
        }
    }

    /**
     * Needs googleMap to be set already. The second move replaces the first at once, so the camera
     * ends at zoom 12 with tilt and bearing 0. For example, a call with (10.0, 76.0) leaves that
     * point centred at zoom 12.
     */
    fun moveCamera(lat: Double, lng: Double) {
        val map = googleMap
        val position = LatLng(lat, lng)
        // zooms to the position at level 13
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 13.0f))
        val cameraPosition = CameraPosition(
            LatLng(lat, lng), 12.0f, 0.0f, 0.0f
        )
        val map2 = googleMap
        // then moves to the camera position at level 12
        map2.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Checked before requireActivity, which throws when the fragment is not attached. It is also
     * true while the host activity is null.
     */
    val isFragmentUnavailable: Boolean
        get() = !this.isAdded || this.activity == null

    /**
     * Called from onMapReady and from each tap on the location button.
     */
    fun checkLocationPermission() {
        if (this.isFragmentUnavailable) {
            return
        }
        // Updates are requested only when neither fine nor coarse location is granted. In that
        // case the dialog is shown first, and its positive action asks for the permission, then
        // goes on to requestLocationUpdates.
        if (PermissionCompat.checkSelfPermission(
                requireActivity(), "android.permission.ACCESS_FINE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED && PermissionCompat.checkSelfPermission(
                requireActivity(), "android.permission.ACCESS_COARSE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Checked again just before the dialog, so no dialog is built for an activity that is
            // finishing.
            if (this.isFragmentUnavailable || requireActivity().isFinishing) return
            val activity = activity ?: return
            ViewUtils.showDialog(
                activity, getString(
                    2132017822
                ), getString(
                    2132017823
                ), false, 2132017224, {
                    // Both permissions are asked for together. A grant of coarse location alone is
                    // enough for enableMyLocation.
                    locationPermissionLauncher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
                }, 2132017359) { dialog: android.content.DialogInterface, _: Int ->
                dialog.dismiss()
            }
            // Without either permission, updates are not requested here. They start only from
            // locationPermissionLauncher's callback.
            return
        }
        // With either permission already held, the settings check starts at once.
        this.requestLocationUpdates()
    }

    /**
     * settingsClient and locationSettingsRequest are only assigned in onMapReady, so this returns
     * without doing anything if it runs before the map is ready.
     */
    fun requestLocationUpdates() {
        val settingsClient = this.settingsClient ?: return
        val locationSettingsRequest = this.locationSettingsRequest ?: return
        // Checks whether the device's location settings meet the one-second request built in
        // onMapReady.
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        // Because the success listener is tied to the activity, the Task drops it if the activity
        // stops before the result arrives.
        task.addOnSuccessListener(requireActivity()) {
            enableMyLocation()
        }
        // Only a resolvable failure shows the system dialog through permissionLauncher. Any other
        // failure leaves my-location off and shows no message.
        task.addOnFailureListener { error ->
            if (error is ResolvableApiException) {
                permissionLauncher.launch(IntentSenderRequest.Builder(error.resolution).build())
            }
        }
    }

    /**
     * showMsg only adds a toast while a fetch is running. The refresh is requested in every case,
     * so a busy view model still gets a second call.
     */
    fun loadLocations(showMsg: Boolean) {
        if (showMsg && viewModel.isFetching) {
            val activity = activity
            if (activity != null) {
                ViewUtils.showToast(
                    activity, "Please wait!"
                )
            }
        }
        viewModel.refreshLocations()
    }

    /**
     * Back handling in three steps. While a refresh runs, it only hides the keyboard. From the
     * list, it leaves the screen. From detail or search, it returns to the list. For example, back
     * on an open detail sheet, where isListVisible is false, shows the list, and a second back
     * then navigates up.
     */
    fun updateSheetState() {
        if (viewModel.isRefreshing) {
            val activity = activity
            if (activity != null) {
                ViewUtils.hideKeyboard(
                    activity, binding.coordinatorLayout
                )
            }
            return
        }
        if (viewModel.isListVisible) {
            // Guards findNavController, which needs the fragment to be attached.
            if (this.isFragmentUnavailable) {
                return
            }
            NavUtils.findNavController(
                this
            ).navigateUp()
            return
        }
        showBranchList()
    }

    /**
     * A null profile.locations starts a new list. No duplicate check is made, so
     * adding an existing favourite appends it again. The server call at the end runs even when the
     * branch id is not found locally.
     */
    override fun addFavourite(branchId: Int, verticalId: String) {
        // The branch is looked up in this screen's loaded data. When it is absent, no local list,
        // flag or adapter changes.
        val location = viewModel.findByBranchId(branchId)
        if (location != null) {
            // When the profile already has a list, that same list object is changed in place. It
            // is also the list the favourites adapter received in onViewCreated, which is why
            // notifying that adapter below shows the new entry.
            val locations = homeViewModel.userPreference.profile.locations ?: ArrayList()
            locations.add(location)
            homeViewModel.userPreference.profile.locations = locations
            val model = viewModel
            val branchName = location.branch_name
            if (branchName != null) {
                // The flag is set on the object stored in branchMap under the branch name. Putting
                // it back under the same key keeps one entry per name.
                val branchMap = model.branchMap
                val saved = branchMap[branchName]
                if (saved != null) {
                    saved.is_favourite = true
                    branchMap[branchName] = saved
                }
            }
            // The filtered list is rebuilt from selectedLocations so the nearby list shows the new
            // flag. The nearby list gets a new adapter, while the favourites list is only
            // notified.
            viewModel.selectedLocations = locations
            viewModel.filteredResponses = viewModel.filterLocations()
            (binding.listPanel.groupView as RecyclerView).adapter = LocationAdapter(
                viewModel.filteredResponses, this, homeViewModel.userPreference.isLoggedIn()
            )
            (binding.listPanel.contentView as RecyclerView).adapter?.notifyDataSetChanged()
        }
        viewModel.addFavourite(branchId, verticalId)
    }

    /**
     * Order matters here. googleMap and mapReady are set before any marker is drawn, and the
     * location objects are built before checkLocationPermission, because requestLocationUpdates
     * needs them.
     */
    override fun onMapReady(map: MapController) {
        googleMap = map
        mapReady = true
        // the map's own my-location button gives way to the screen's button
        map.uiSettings.isMyLocationButtonEnabled = false
        googleMap.isBuildingsEnabled = true
        // Map taps do nothing. Marker taps and info-window taps go to MapEventBridge instances
        // that both hold this fragment.
        googleMap.setOnMapClickListener(EmptyMapCallback())
        googleMap.setOnMarkerClickListener(MapEventBridge(this, 0))
        googleMap.setOnInfoWindowClickListener(MapEventBridge(this, 1))
        // Branches the server sent before the map was ready get their markers now.
        viewModel.locationResponses.forEach { addBranchMarker(it as LocationResponse) }
        // A detached fragment still gets the map and its markers but no location setup. Later
        // location calls then stop at their null checks.
        if (!this.isFragmentUnavailable) {
            this.locationClient = LocationProviders.getFusedLocationProviderClient(requireActivity())
            this.settingsClient = LocationProviders.getSettingsClient(requireActivity())
            this.locationCallback = LocationCallbackImpl(this)
            val create = LocationRequest.create()
            // Interval and fastest interval are both 1000 ms, so updates come about once a second
            // while registered.
            create.setInterval(1000L)
            create.setFastestInterval(1000L)
            create.setPriority(100)
            this.locationRequest = create
            val locationRequestList = ArrayList<LocationRequest>()
            locationRequestList.add(this.locationRequest!!)
            // The settings request carries this single request, and requestLocationUpdates reads
            // it together with settingsClient.
            this.locationSettingsRequest = LocationSettingsSpec.Builder().addAllLocationRequests(locationRequestList).build()
            this.checkLocationPermission()
        }
    }

    /**
     * Finds the first saved favourite whose branch_id string equals the number's text. For
     * example, 42 matches "42" but not "042". No match returns without any local change or server
     * call.
     */
    override fun removeFavourite(branchId: Int) {
        val locations = homeViewModel.userPreference.profile.locations
        if (locations != null) {
            val firstOrNull = locations.firstOrNull {
                it.branch_id == branchId.toString()
            } ?: return
            // These values are read from the entry before it leaves the list, then passed to the
            // server call at the end.
            val preferredBranchId = firstOrNull.preferred_branch_id
            val verticalId = firstOrNull.vertical_id
            // Only this one entry is removed, so a duplicate added earlier by addFavourite stays.
            locations.remove(firstOrNull)
            homeViewModel.userPreference.profile.locations = locations
            val model = viewModel
            val branchName = firstOrNull.branch_name
            if (branchName != null) {
                val branchMap = model.branchMap
                val saved = branchMap[branchName]
                if (saved != null) {
                    saved.is_favourite = false
                    branchMap[branchName] = saved
                }
            }
            // Refreshes selectedLocations, the filtered list and both lists' adapters in the same
            // way as addFavourite.
            viewModel.selectedLocations = locations
            viewModel.filteredResponses = viewModel.filterLocations()
            (binding.listPanel.groupView as RecyclerView).adapter = LocationAdapter(
                viewModel.filteredResponses, this, homeViewModel.userPreference.isLoggedIn()
            )
            (binding.listPanel.contentView as RecyclerView).adapter?.notifyDataSetChanged()
            // Unlike in addFavourite, the server call here runs only when the branch was in the
            // profile list.
            viewModel.removeFavourite(preferredBranchId, branchId.toString(), verticalId)
        }
    }

    /**
     * The input is cleared before the search, so the text is gone even when nothing is found. Text
     * that is empty after ScreenHelpers.clean starts no search.
     */
    fun onSearchSubmitted() {
        val query = ScreenHelpers.clean(binding.searchBar.searchInput as CustomizedEditText)
        (binding.searchBar.searchInput as CustomizedEditText).setText("")
        if (query.length > 0) {
            searchLocation(query, true)
        }
    }

    /**
     * Geocodes the text. On a match, it stores the point in the view model, asks for branches
     * there, moves the camera, hides the keyboard and can save the search. Every other outcome
     * ends in a toast.
     */
    override fun searchLocation(search: String?, saveSearch: Boolean) {
        if (this.isFragmentUnavailable) return
        val model = viewModel
        val requireActivity = requireActivity()
        val geocoder = Geocoder(requireActivity, Locale.getDefault())
        // Any exception inside the block, such as an IOException from the geocoder, becomes null
        // and leads to the toast below.
        val location: LatLng? = try {
            if (search == null || search.length == 0) null
            else {
                // Up to five matches are requested, but only the first is used. An empty list
                // makes list[0] throw, and the catch turns that into null.
                val list = geocoder.getFromLocationName(search, 5)
                if (list != null) {
                    val value = list[0]
                    val location2 = LatLng(value.latitude, value.longitude)
                    // The view model's coordinates change and its refresh starts inside the try,
                    // before the camera moves.
                    model.latitude = location2.latitude
                    model.longitude = location2.longitude
                    model.refreshLocations()
                    location2
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
        if (location != null) {
            moveCamera(location.latitude, location.longitude)
            val activity = activity
            if (activity != null) {
                ViewUtils.hideKeyboard(
                    activity, binding.searchBar.searchLayout as LinearLayout
                )
            }
            // search!! holds here, because a non-null location means the search text was
            // non-empty.
            if (saveSearch) {
                viewModel.search(search!!)
            }
            return
        }
        // Reached for empty text, for no match and for any geocoder error alike.
        val activity2 = activity
        if (activity2 != null) {
            ViewUtils.showToast(
                activity2, getString(
                    2132018273
                )
            )
        }
    }

    /**
     * Margins are in pixels: top as given, right 20, left and bottom 0. onViewCreated passes 30
     * for logged-in users and 170 for guests.
     */
    fun setFabMargin(topMargin: Int) {
        val layoutParams =
            binding.locationFab.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.setMargins(0, topMargin, 20, 0)
        binding.locationFab.layoutParams = layoutParams
    }

    /**
     * Updates stop whenever the fragment stops. In this class they are registered again only
     * through enableMyLocation.
     */
    override fun onStop() {
        if (locationClient != null && locationCallback != null && !this.isFragmentUnavailable) {
            val fusedLocationClient = locationClient
            if (fusedLocationClient != null) {
                // unregisters the location listener
                fusedLocationClient.removeLocationUpdates(locationCallback!!)
            }
        }
        super.onStop()
    }

    /**
     * Setup runs in order: bind views, set up the toolbar by login state, show the list sheet, set
     * layout managers, wire clicks, request the map, fill favourites, then observe the view model.
     * The first missing id throws, so a layout change fails when the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binds the layout; a missing view fails with its resource name
        val detailSheet = ViewLookup.find(2131362152, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362152)}")
        val listSheet = ViewLookup.find(2131362153, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362153)}")
        val extraSheet = ViewLookup.find(2131362154, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362154)}")
        val detailView = ViewLookup.find(2131362162, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362162)}")
        val detailActionButton = ViewLookup.find(2131362180, detailView) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131362180)}")
        val detailSecondaryButton = ViewLookup.find(2131362192, detailView) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131362192)}")
        val detailCloseIcon = ViewLookup.find(2131362908, detailView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131362908)}")
        // This id is looked up in the detail, list and search subtrees, and in each one only its
        // presence is checked.
        if ((ViewLookup.find(2131363019, detailView) as ImageView?) == null) {
            throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131363019)}")
        }
        val detailUnfavouriteIcon = ViewLookup.find(2131363083, detailView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131363083)}")
        val detailFavouriteIcon = ViewLookup.find(2131363084, detailView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131363084)}")
        // The detail subtree's root is itself the detail content and must be a LinearLayout; any
        // other type throws ClassCastException.
        val detailContent = detailView as LinearLayout
        val detailPhoneLayout = ViewLookup.find(2131363203, detailView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131363203)}")
        val detailVerticalLayout = ViewLookup.find(2131363924, detailView) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131363924)}")
        val detailAddress = ViewLookup.find(2131364479, detailView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131364479)}")
        val detailBranchName = ViewLookup.find(2131364483, detailView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131364483)}")
        val detailPhoneOne = ViewLookup.find(2131364537, detailView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131364537)}")
        val detailPhoneTwo = ViewLookup.find(2131364538, detailView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131364538)}")
        val detailEmail = ViewLookup.find(2131364625, detailView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131364625)}")
        val detailTiming = ViewLookup.find(2131365099, detailView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${detailView.resources.getResourceName(2131365099)}")
        val detailPanel = PanelBinding(
            detailActionButton, detailSecondaryButton, detailCloseIcon, detailUnfavouriteIcon,
            detailFavouriteIcon, detailContent, detailPhoneLayout, detailVerticalLayout, detailAddress,
            detailBranchName, detailPhoneOne, detailPhoneTwo, detailEmail, detailTiming
        )
        val locationFab = ViewLookup.find(2131362496, view) as FloatingActionButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362496)}")
        val listView = ViewLookup.find(2131363482, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363482)}")
        // The list subtree reuses the search input's id. Each lookup searches only inside its own
        // parent, so the two do not clash.
        val listSearchInput = ViewLookup.find(2131362689, listView) as CustomizedEditText?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131362689)}")
        val listIconStart = ViewLookup.find(2131362898, listView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131362898)}")
        val listIconMiddle = ViewLookup.find(2131363014, listView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131363014)}")
        val listIconEnd = ViewLookup.find(2131363017, listView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131363017)}")
        if ((ViewLookup.find(2131363019, listView) as ImageView?) == null) {
            throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131363019)}")
        }
        listView as LinearLayout
        val favouritesHeader = ViewLookup.find(2131363957, listView) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131363957)}")
        val favouritesList = ViewLookup.find(2131364102, listView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131364102)}")
        val nearbyList = ViewLookup.find(2131364107, listView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131364107)}")
        val listHeadingText = ViewLookup.find(2131364656, listView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131364656)}")
        val listHeadingAction = ViewLookup.find(2131364657, listView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131364657)}")
        val listLeftTab = ViewLookup.find(2131364860, listView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131364860)}")
        val listRightTab = ViewLookup.find(2131364861, listView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131364861)}")
        val listLeftCount = ViewLookup.find(2131364880, listView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131364880)}")
        val listRightCount = ViewLookup.find(2131364881, listView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131364881)}")
        val listDivider = ViewLookup.find(2131365240, listView)
            ?: throw NullPointerException("Missing required view with ID: ${listView.resources.getResourceName(2131365240)}")
        val listPanel = PanelBinding(
            listSearchInput, listIconStart, listIconMiddle, listIconEnd, favouritesHeader,
            favouritesList, nearbyList, listHeadingText, listHeadingAction, listLeftTab,
            listRightTab, listLeftCount, listRightCount, listDivider
        )
        val coordinatorLayout = ViewLookup.find(2131363503, view) as CoordinatorLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363503)}")
        // The fragment's root view must itself be a ConstraintLayout.
        val rootLayout = view as ConstraintLayout
        val searchView = ViewLookup.find(2131364146, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364146)}")
        val searchInput = ViewLookup.find(2131362689, searchView) as CustomizedEditText?
            ?: throw NullPointerException("Missing required view with ID: ${searchView.resources.getResourceName(2131362689)}")
        val searchLeftIcon = ViewLookup.find(2131362907, searchView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${searchView.resources.getResourceName(2131362907)}")
        if ((ViewLookup.find(2131363019, searchView) as ImageView?) == null) {
            throw NullPointerException("Missing required view with ID: ${searchView.resources.getResourceName(2131363019)}")
        }
        val searchRightIcon = ViewLookup.find(2131363068, searchView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${searchView.resources.getResourceName(2131363068)}")
        val searchLayout = searchView as LinearLayout
        if ((ViewLookup.find(2131364045, searchView) as RelativeLayout?) == null) {
            throw NullPointerException("Missing required view with ID: ${searchView.resources.getResourceName(2131364045)}")
        }
        val searchResults = ViewLookup.find(2131364113, searchView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${searchView.resources.getResourceName(2131364113)}")
        val searchActionText = ViewLookup.find(2131364519, searchView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${searchView.resources.getResourceName(2131364519)}")
        val searchInfoText = ViewLookup.find(2131364882, searchView) as TypefacedTextView?
            ?: throw NullPointerException("Missing required view with ID: ${searchView.resources.getResourceName(2131364882)}")
        if (ViewLookup.find(2131365253, searchView) == null) {
            throw NullPointerException("Missing required view with ID: ${searchView.resources.getResourceName(2131365253)}")
        }
        val searchBar = SearchBarBinding(
            searchInput, searchLeftIcon, searchRightIcon, searchLayout, searchResults,
            searchActionText, searchInfoText, 13
        )
        val toolbarView = ViewLookup.find(2131364368, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364368)}")
        val toolbarBinding = ToolbarBinding.bind(toolbarView)
        binding = LocateUsBinding(
            detailSheet, listSheet, extraSheet, detailPanel, locationFab, listPanel,
            coordinatorLayout, rootLayout, searchBar, toolbarBinding
        )

        // Logged-in users get the post-login host: its banner is hidden, the title is set, and the
        // root gets 80 px of bottom padding. Guests get this toolbar as the action bar, and its
        // navigation tap behaves like back through updateSheetState.
        if (homeViewModel.userPreference.isLoggedIn()) {
            try {
                // The cast fails when the host is another activity, and the empty catch then
                // leaves the banner as it is.
                val activity = activity as HomePostLoginActivity?
                activity?.setBannerVisible(false)
            } catch (e: Exception) {
            }
            (binding.toolbarBinding.title as TypefacedTextView).text = getString(2132018050)
            binding.rootLayout.setPadding(0, 0, 0, 80)
        } else {
            val activity = this.activity as AppCompatActivity?
            activity?.setSupportActionBar(binding.toolbarBinding.toolbar as Toolbar)
            val supportActionBar = activity?.supportActionBar
            // Without an action bar, neither the title nor the navigation listener is set for
            // guests.
            if (supportActionBar != null) {
                ScreenHelpers.setupActionBar(supportActionBar, true, "")
                (binding.toolbarBinding.title as TypefacedTextView).text = getString(2132018050)
                (binding.toolbarBinding.toolbar as Toolbar).setNavigationOnClickListener {
                    updateSheetState()
                }
            }
        }

        // The list sheet starts expanded with isListVisible true, so the first back press leaves
        // the screen.
        showBranchList()

        (binding.listPanel.contentView as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.listPanel.contentView as RecyclerView).itemAnimator = RewardsItemAnimator()

        (binding.listPanel.groupView as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.listPanel.groupView as RecyclerView).itemAnimator = RewardsItemAnimator()

        (binding.searchBar.resultsList as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding.searchBar.resultsList as RecyclerView).itemAnimator = RewardsItemAnimator()

        // Each tap on the location button reruns the whole permission and settings chain.
        binding.locationFab.setOnClickListener { checkLocationPermission() }

        // The show-all text and the branch-count text both show the list again. The two tab labels
        // filter by vertical "2" and "1".
        ViewUtils.setClickAction(binding.listPanel.addressView as TypefacedTextView) { showBranchList() }
        ViewUtils.setClickAction(binding.listPanel.tagView as TypefacedTextView) { showBranchList() }
        ViewUtils.setClickAction(binding.listPanel.phoneOneView as TypefacedTextView) { filterByVertical("2") }
        ViewUtils.setClickAction(binding.listPanel.titleView as TypefacedTextView) { filterByVertical("1") }
        ViewUtils.setClickAction(binding.listPanel.secondaryActionView as ImageView) { showSearch() }
        ViewUtils.setClickAction(binding.listPanel.closeView as ImageView) { showBranchList() }
        ViewUtils.setClickAction(binding.listPanel.unfavouriteView as ImageView) { showBranchList() }
        ViewUtils.setClickAction(binding.detailPanel.closeView as ImageView) { showBranchList() }
        ViewUtils.setClickAction(binding.detailPanel.actionView as AppCompatButton) { showBranchList() }
        // The icon shown for a non-favourite adds the branch. The icon shown for a favourite
        // removes it.
        ViewUtils.setClickAction(binding.detailPanel.unfavouriteView as ImageView) { onFavouriteTapped(true) }
        ViewUtils.setClickAction(binding.detailPanel.favouriteView as ImageView) { onFavouriteTapped(false) }
        ViewUtils.setClickAction(binding.detailPanel.secondaryActionView as AppCompatButton) { showBranchList() }
        // The number is read from the label at tap time, so it is whatever showBranchDetails last
        // wrote there.
        ViewUtils.setClickAction(binding.detailPanel.phoneOneView as TypefacedTextView) {
            dialPhone((binding.detailPanel.phoneOneView as TypefacedTextView).text.toString())
        }
        ViewUtils.setClickAction(binding.detailPanel.phoneTwoView as TypefacedTextView) {
            dialPhone((binding.detailPanel.phoneTwoView as TypefacedTextView).text.toString())
        }
        ViewUtils.setClickAction(binding.searchBar.leftIcon as ImageView) { showBranchList() }
        ViewUtils.setClickAction(binding.searchBar.rightIcon as ImageView) { showBranchList() }

        (binding.searchBar.searchInput as CustomizedEditText).setOnEditorActionListener { _, _, _ ->
            onSearchSubmitted()
            // Returning false leaves the keyboard action unconsumed, so its default handling still
            // runs.
            false
        }

        ViewUtils.setClickAction(binding.searchBar.actionText as TypefacedTextView) {
            showBranchList()
        }

        binding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener { }

        // the sheets consume their own clicks
        ViewUtils.setClickAction(binding.listSheet) { }
        ViewUtils.setClickAction(binding.detailSheet) { }
        ViewUtils.setClickAction(binding.extraSheet) { }

        // The cast throws if the map fragment is missing. getMapAsync calls onMapReady later, on
        // the main thread.
        val mapFragment = childFragmentManager.findFragmentById(2131363506) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Logged-in users' favourites go from the saved profile into the contentView list. Guests
        // lose the favourites header and the timing view, and the location button gets a 170 px
        // top margin instead of 30.
        if (homeViewModel.userPreference.isLoggedIn()) {
            val locations = homeViewModel.userPreference.profile.locations
            if (locations != null) {
                viewModel.selectedLocations = locations
                val favourites = binding.listPanel.contentView as RecyclerView
                val loggedIn = homeViewModel.userPreference.isLoggedIn()
                favourites.adapter = LocationAdapter(locations, this, loggedIn)
            }
            setFabMargin(30)
        } else {
            setFabMargin(170)
            ViewUtils.setVisible(binding.listPanel.favouriteView as RelativeLayout, false)
            ViewUtils.setVisible(binding.listPanel.timingView as View, false)
        }

        viewModel.userRepositoryLiveData.distinctUntilChanged().observe(viewLifecycleOwner) { }
        // Each new locations state redraws the list, the counts and the markers through
        // showLocations.
        viewModel.locationsState.observe(viewLifecycleOwner) { showLocations() }
        // Errors and messages show as toasts only while an activity is attached; otherwise they
        // are dropped.
        viewModel.errorState.observe(viewLifecycleOwner) { message -> activity?.let { ViewUtils.showToast(it, message as String?) } }
        viewModel.messageState.observe(viewLifecycleOwner) { message -> activity?.let { ViewUtils.showToast(it, message as String?) } }
    }

    /**
     * Builds a new adapter from viewModel.nearbyLocations each time the search bar opens.
     */
    fun setSearchAdapter() {
        (binding.searchBar.resultsList as RecyclerView).adapter =
            SearchAdapter(viewModel.nearbyLocations, this@LocateUsFragment)
    }

    /**
     * Opens one branch in the detail sheet. The list and extra sheets collapse, the search bar
     * hides, and the fields, phone labels, tags and favourite icons are filled from the location.
     */
    override fun showBranchDetails(location: Location) {
        viewModel.isMapReady = false
        ViewUtils.setVisible(binding.locationFab, true)

        val activity = activity
        if (activity != null) {
            ViewUtils.hideKeyboard(
                activity, binding.coordinatorLayout
            )
        }

        val from = BottomSheetBehavior.from(
            binding.listSheet
        )
        from.setState(BottomSheetBehavior.STATE_COLLAPSED)
        val from2 = BottomSheetBehavior.from(
            binding.extraSheet
        )
        from2.setState(BottomSheetBehavior.STATE_COLLAPSED)
        ViewUtils.setVisible(binding.searchBar.searchLayout as LinearLayout, false)
        (binding.detailPanel.titleView as TypefacedTextView).text = location.branch_name
        (binding.detailPanel.addressView as TypefacedTextView).text = location.address

        val shiftTimeFrom = location.shiftTimeFrom
        // Hours show only when both ends are non-empty, each passed through
        // StringMaskUtils.format. Otherwise a fixed string resource is shown.
        if (!shiftTimeFrom.isNullOrEmpty() &&
            !location.shiftTimeTo.isNullOrEmpty()
        ) {
            (binding.detailPanel.timingView as TypefacedTextView).text = StringMaskUtils.format(
                location.shiftTimeFrom
            ) + " - " + StringMaskUtils.format(
                location.shiftTimeTo
            )
        } else {
            (binding.detailPanel.timingView as TypefacedTextView).text = getString(2132019053)
        }
        (binding.detailPanel.emailView as TypefacedTextView).text = location.email
        // ph1 may hold two numbers split by '/', and a non-empty ph2 always replaces the second
        // one. For ph1 "111/222" with an empty ph2, the labels read 111 and 222. With ph2 "333"
        // they read 111 and 333. With ph1 "111" alone, only the first label shows.
        var s = ""
        var s2: String
        val ph1 = location.ph1
        if (ph1 != null && ph1.length != 0) {
            if (location.ph1!!.contains("/")) {
                val split = location.ph1!!.split("/")
                s = if (split.size == 1) split[0] else ""
                if (split.size >= 2) {
                    s = split[0]
                    s2 = split[1]
                } else {
                    s2 = ""
                }
            } else {
                s = location.ph1!!
                s2 = ""
            }
        } else {
            s2 = ""
        }
        val ph2 = location.ph2
        if (ph2 != null && ph2.length != 0) {
            s2 = location.ph2!!
        }
        // With neither number, the whole phone row hides. Otherwise each label is shown or hidden
        // on its own, and the row shows if either label does.
        if (s.isEmpty() && s2.isEmpty()) {
            ViewUtils.setVisible(binding.detailPanel.groupView as LinearLayout, false)
        } else {
            if (s.length > 0) {
                val phoneOne = binding.detailPanel.phoneOneView as TypefacedTextView
                phoneOne.text = s
                phoneOne.paintFlags = phoneOne.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                ViewUtils.setVisible(phoneOne, true)
                ViewUtils.setVisible(binding.detailPanel.groupView as LinearLayout, true)
            } else {
                ViewUtils.setVisible(binding.detailPanel.phoneOneView as TypefacedTextView, false)
            }
            if (s2.length > 0) {
                val phoneTwo = binding.detailPanel.phoneTwoView as TypefacedTextView
                phoneTwo.text = s2
                phoneTwo.paintFlags = phoneTwo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                ViewUtils.setVisible(phoneTwo, true)
                ViewUtils.setVisible(binding.detailPanel.groupView as LinearLayout, true)
                if (s.length > 0) {
                    phoneTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                ViewUtils.setVisible(binding.detailPanel.phoneTwoView as TypefacedTextView, false)
            }
        }
        (binding.detailPanel.contentView as LinearLayout).tag = location.branch_id
        (binding.detailPanel.tagView as RelativeLayout).tag = location.vertical_id
        // For guests the favourite icons are not touched here and keep whatever visibility they
        // already had.
        if (homeViewModel.userPreference.isLoggedIn()) {
            if (location.is_favourite) {
                ViewUtils.setVisible(binding.detailPanel.favouriteView as ImageView, true)
                ViewUtils.setVisible(binding.detailPanel.unfavouriteView as ImageView, false)
            } else {
                ViewUtils.setVisible(binding.detailPanel.favouriteView as ImageView, false)
                ViewUtils.setVisible(binding.detailPanel.unfavouriteView as ImageView, true)
            }
        }
        val from5 = BottomSheetBehavior.from(
            binding.detailSheet
        )
        from5.setState(BottomSheetBehavior.STATE_EXPANDED)
        ViewUtils.setVisible(binding.detailPanel.contentView as LinearLayout, true)
        // Setting isListVisible to false makes the next back return to the list through
        // updateSheetState.
        viewModel.isListVisible = false
    }

    /**
     * Resets the screen to the list. It is the target of most close and back actions, so it sets
     * every sheet, the search bar and the related flags whatever the prior state.
     */
    fun showBranchList() {
        viewModel.isListVisible = true
        viewModel.isMapReady = false
        val from = BottomSheetBehavior.from(
            binding.listSheet
        )
        from.setState(BottomSheetBehavior.STATE_EXPANDED)
        (binding.listPanel.actionView as CustomizedEditText).setText("")
        val from2 = BottomSheetBehavior.from(
            binding.detailSheet
        )
        from2.setState(BottomSheetBehavior.STATE_COLLAPSED)
        ViewUtils.setVisible(binding.detailPanel.contentView as LinearLayout, false)
        val from4 = BottomSheetBehavior.from(
            binding.extraSheet
        )
        from4.setState(BottomSheetBehavior.STATE_COLLAPSED)
        ViewUtils.setVisible(binding.searchBar.searchLayout as LinearLayout, false)
        viewModel.isSearchOpen = false
        // isSearchOpen was set to false just above, so here the button's visibility depends only
        // on isDetailOpen.
        if (!viewModel.isDetailOpen && !viewModel.isSearchOpen) {
            ViewUtils.setVisible(binding.locationFab, true)
        } else {
            ViewUtils.setVisible(binding.locationFab, false)
        }
        // Removing first keeps a single registration of the shared callback, however often the
        // list is shown.
        from.removeBottomSheetCallback(listSheetCallback)
        from.addBottomSheetCallback(listSheetCallback)
    }

    /**
     * Needs googleMap, so it only works once onMapReady has run. Its callers, the settings-check
     * success and the resolution result, both come after the settings objects that onMapReady
     * builds.
     */
    fun enableMyLocation() {
        if (this.isFragmentUnavailable) {
            return
        }

        // Permission is checked again because this is reached from the settings-check success and
        // from the resolution result, not only after a permission check. Either fine or coarse
        // location is enough.
        if (PermissionCompat.checkSelfPermission(
                requireActivity(), "android.permission.ACCESS_FINE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED && PermissionCompat.checkSelfPermission(
                requireActivity(), "android.permission.ACCESS_COARSE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val map = googleMap
        // Setting isMyLocationEnabled without a location permission throws SecurityException,
        // which is why the check above comes first.
        map.isMyLocationEnabled = true
        ViewUtils.setVisible(binding.locationFab, true)
        val request = this.locationRequest
        if (request != null) {
            val callback = this.locationCallback
            if (callback != null) {
                val client = this.locationClient
                if (client != null) {
                    // registers the callback for location updates on the current looper
                    val looper = Looper.myLooper()!!
                    client.requestLocationUpdates(request, callback, looper)
                }
            }
        }
    }

    /** Back on the guest home: as the toolbar's back (HomeActivity hands it here). */
    fun handleBackPressed() = updateSheetState()

    /** The branches the server found: the list (filtered), their markers, and the counts of each vertical. */
    fun showLocations() {
        // isRefreshing is cleared first, so back through updateSheetState stops only hiding the
        // keyboard.
        viewModel.isRefreshing = false
        // The heading count uses the filtered list, while the two vertical counts below always
        // count every response, whatever filter applies.
        viewModel.filteredResponses = viewModel.filterLocations()
        (binding.listPanel.groupView as RecyclerView).adapter = LocationAdapter(
            viewModel.filteredResponses, this, homeViewModel.userPreference.isLoggedIn()
        )
        (binding.listPanel.tagView as TypefacedTextView).text = getString(com.telmefen.imuthoot.R.string.branches_found, viewModel.filteredResponses.size)
        (binding.listPanel.addressView as TypefacedTextView).text = getString(com.telmefen.imuthoot.R.string.show_all)
        (binding.listPanel.phoneTwoView as TypefacedTextView).text =
            viewModel.locationResponses.count { (it as LocationResponse).vertical_id == "1" }.toString()
        (binding.listPanel.emailView as TypefacedTextView).text =
            viewModel.locationResponses.count { (it as LocationResponse).vertical_id == "2" }.toString()
        if (mapReady) {
            // clear removes every marker before all responses are drawn again. Markers therefore
            // always show every response, not just the filtered list.
            googleMap.clear()
            viewModel.locationResponses.forEach { addBranchMarker(it as LocationResponse) }
        }
    }

    /** Only the branches of one vertical; the list's heading action shows all again. */
    fun filterByVertical(verticalId: String) {
        // Any id other than "1" or "2" turns both vertical flags off.
        viewModel.showAllLocations = false
        viewModel.filterVerticalOne = verticalId == "1"
        viewModel.filterVerticalTwo = verticalId == "2"
        showLocations()
    }

    /** The search bar over the map, with the places searched before. */
    fun showSearch() {
        // Only opens the bar and fills its results; the list and detail sheets stay as they are.
        viewModel.isSearchOpen = true
        ViewUtils.setVisible(binding.searchBar.searchLayout as LinearLayout, true)
        setSearchAdapter()
    }

    /** The detail panel's star: the shown branch becomes a favourite (true) or stops being one. */
    fun onFavouriteTapped(add: Boolean) {
        // The id is the tag that showBranchDetails stored. A missing or non-numeric tag returns
        // without any change, and a missing vertical tag becomes an empty string.
        val branchId = ((binding.detailPanel.contentView as LinearLayout).tag as String?)?.toIntOrNull() ?: return
        if (add) {
            addFavourite(branchId, (binding.detailPanel.tagView as RelativeLayout).tag as String? ?: "")
        } else {
            removeFavourite(branchId)
        }
        // The icons flip at once, before the server answers and whether or not the local lookup
        // found the branch.
        ViewUtils.setVisible(binding.detailPanel.favouriteView as ImageView, add)
        ViewUtils.setVisible(binding.detailPanel.unfavouriteView as ImageView, !add)
    }
}

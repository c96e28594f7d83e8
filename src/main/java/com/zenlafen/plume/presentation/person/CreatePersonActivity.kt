/*
 * Creates a person profile from a picture choice, a name and a set of assigned devices, then hands
 * the result back to the launching activity. The pager offers "PROFILE_MAN", "PROFILE_WOMAN" and,
 * once a crop succeeds, a third page holding the cropped image. Each page change pushes the
 * selected key or image path through nameSubject to AssignDeviceListAdapter. The done item passes
 * the name, the assigned MACs and either a profile type or the image URI to CreatePersonPresenter.
 * The presenter calls back into the view methods to update the name hint, show the saving dialog,
 * report errors or finish with RESULT_OK. Both image URIs are written to saved state so a
 * recreated screen rebuilds the same pager.
 */
package com.zenlafen.plume.presentation.person

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.filestack.Config
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.rd.PageIndicatorView
import com.theartofdev.edmodo.cropper.CropImage
import decorations.DividerDecorator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import logging.ErrorLogger
import snackbar.SnackbarProvider
import pk0.BaseActivity
import pk0.CreatePersonPresenter
import pk0.CreatePersonView
import persondetails.ProfileImageBottomSheet
import persondetails.ProfileImageFragment
import slides.ProfileSlidesPageTransformer as PageTransformer
import vh0.AccountSession
import wd.RxTextView
import yh0.AssignDeviceListAdapter
import devicelist.ProfileSlidesAdapter

class CreatePersonActivity : BaseActivity(), CreatePersonView {

    /**
     * Stays null until onCreateOptionsMenu runs, so showDefaultNameHint called from onCreate
     * changes only the hint text and not the icon.
     */
    private var doneMenuItem: MenuItem? = null
    private lateinit var assignDeviceListAdapter: AssignDeviceListAdapter
    /**
     * Read from the launch extra; its mac goes to the adapter and is null when start got no
     * device.
     */
    private var userDevice: DeviceUiModel? = null


    private var connectivityReceiver: BroadcastReceiver? = null
    /**
     * Holds the URI returned by launchCamera; onActivityResult processes it for request code
     * 10902, so it is saved and restored with the instance state.
     */
    private var sourceImageUri: Uri? = null
    /**
     * Non-null only after a successful crop; it decides whether the pager has a third page and
     * which save call submitProfile makes.
     */
    private var profileImageUri: Uri? = null
    /**
     * Set only when createPagerFragments builds the third page; handleCropResult treats null as
     * the signal to rebuild the pager.
     */
    private var profileImageFragment: ProfileImageFragment? = null
    private var loadingDialog: BlurredDialogFragment? = null

    @Inject
    lateinit var customerRepository: CustomerRepository

    @Inject
    lateinit var avatarHelper: AccountSession

    @Inject
    lateinit var userImageProcessor: UserImageProcessor

    @Inject
    lateinit var analyticsTracker: SnackbarProvider

    private lateinit var presenter: CreatePersonPresenter

    override fun getLayoutResId(): Int = layoutResId

    override fun showNameEmptyError() {
        nameHint.text = getString(R.string.person_name_cannot_be_empty)
        nameHint.setTextColor(ContextCompat.getColor(this, R.color.sore))
        doneMenuItem?.setIcon(R.drawable.onboarding_check_grey)
    }

    override fun showDefaultNameHint() {
        nameHint.text = getString(R.string.person_name)
        nameHint.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
        doneMenuItem?.setIcon(R.drawable.onboarding_check)
    }

    /**
     * Locks the field as read-only and hides the keyboard; the click listener set in onCreate is
     * the only path back to editing.
     */
    private fun disableNameEditing() {
        with(nameEditText) {
            inputType = InputType.TYPE_NULL
            isFocusableInTouchMode = false
            isFocusable = false
            isCursorVisible = false
        }
        hideKeyboard()
    }

    private fun enableNameEditing() {
        with(nameEditText) {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            isFocusableInTouchMode = true
            isFocusable = true
            isCursorVisible = true
        }
        showKeyboard(nameEditText)
    }

    private val profileImageViewPager: ViewPager by lazy { findViewById(R.id.profileSlides) as ViewPager }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.assignDeviceList) as RecyclerView }
    private val nameHint: TextView by lazy { findViewById(R.id.personNameHint) as TextView }
    private val nameEditText: EditText by lazy { findViewById(R.id.personName) as EditText }
    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) as Toolbar }
    private val cameraIcon: View by lazy { findViewById(R.id.cameraIcon) }
    private val nestedScrollViewCreatePerson: View by lazy { findViewById(R.id.nestedScrollView_createPerson) }

    /**
     * A PublishSubject replays nothing, so the adapter only sees keys emitted after
     * bindProfileChanges subscribes; onCreate therefore emits the initial key after binding.
     */
    private val nameSubject = PublishSubject.create<String>()
    /**
     * Only the saving dialog subscriptions are added here, and onDestroy clears them.
     */
    private val disposables = CompositeDisposable()

    private fun setupViewPager() {
        with(profileImageViewPager) {
            setPageTransformer(true, PageTransformer())
            // The page count follows profileImageUri at call time, two pages or three, and each
            // later call replaces the adapter.
            adapter = ProfileSlidesAdapter(supportFragmentManager, createPagerFragments())
            // A limit of 2 keeps all three possible pages alive, because from any page the others
            // are at most two positions away.
            offscreenPageLimit = 2
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // no-op
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // no-op
                }

                // Positions match createPagerFragments: selecting page 1 emits "PROFILE_WOMAN",
                // and page 2 exists only when profileImageUri was set as the pager was built.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> nameSubject.onNext("PROFILE_MAN")
                        1 -> nameSubject.onNext("PROFILE_WOMAN")
                        2 -> nameSubject.onNext(profileImageUri?.path!!)
                    }
                    assignDeviceListAdapter.notifyDataSetChanged()
                }
            })
        }

        // Binds the indicator to the pager again on every setupViewPager call.
        val pageIndicator = findViewById<PageIndicatorView>(R.id.page_indicator_wiew_slides)
        pageIndicator.setViewPager(profileImageViewPager)
    }

    /**
     * The pair's first list holds the devices and its second the persons, both passed unchanged to
     * the adapter.
     */
    override fun showDevicePersonList(devicePersonPair: Pair<List<DeviceUiModel>, List<PersonUiModel>>) =
            assignDeviceListAdapter.update(devicePersonPair.first, devicePersonPair.second)

    /**
     * The dialog cannot be cancelled. Only a positive click confirms the save, and dismissLoading
     * or onPersonCreated closes it. Its subscription lives in disposables, cleared at destroy.
     */
    override fun showSavingProgress() {
        BlurredDialogFragment.newInstance(R.layout.dialog_saving_profile).also { dialog ->
            dialog.isCancelable = false
            disposables.add(dialog.resultEvents()
                    .filter { it === BlurredDialogFragment.DialogResult.PositiveClicked }
                    .doOnNext { presenter.confirmSave() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe())
            // The reference is kept so dismissLoading can close it; a second call overwrites the
            // reference to the earlier dialog.
            dialog.show(supportFragmentManager, "createProfileDialog")
            loadingDialog = dialog
        }
    }

    /**
     * The save path depends on profileImageUri, not on the visible page: after any crop the image
     * is saved even if the user swiped back to page 0. Without a crop, currentItem 1 gives
     * "PROFILE_WOMAN", and only item 0 gives "PROFILE_MAN".
     */
    private fun submitProfile() {
        val profileName = nameEditText.text.toString()
        val assignedMac = assignDeviceListAdapter.assignedMacs()

        if (profileImageUri == null) {
            val profileType = if (profileImageViewPager.currentItem == 0) "PROFILE_MAN" else "PROFILE_WOMAN"
            presenter.savePersonWithProfileType(profileName, profileType, assignedMac)
        } else {
            presenter.savePersonWithImage(profileName, profileImageUri!!, assignedMac)
        }
    }

    private fun registerConnectivityReceiver() {
        // Listens only for the connectivity change action; onResume calls this only when
        // connectivityReceiver is set.
        IntentFilter().also { filter ->
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            registerReceiver(connectivityReceiver, filter)
        }
    }

    private fun setupToolbar() {
        initActionBar()
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.icon_close_dark)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * While the screen is inactive the error is dropped; both branches return Unit.
     */
    override fun showError(throwable: Throwable?) = if (isScreenActive()) {
        handleError(throwable, errorContainer())
    } else {
        // no-op
    }

    /**
     * Order matters: index 0, 1 and 2 must line up with onPageSelected and with the currentItem
     * check in submitProfile.
     */
    private fun createPagerFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        fragments.add(ProfileImageFragment.newInstance("PROFILE_MAN"))
        fragments.add(ProfileImageFragment.newInstance("PROFILE_WOMAN"))

        profileImageUri?.let {
            val fragment = ProfileImageFragment.newInstanceFromUri(it)
            profileImageFragment = fragment
            fragments.add(fragment)
        }

        return fragments
    }

    private fun showImagePicker() {
        val bottomSheet = ProfileImageBottomSheet.newInstance()
        bottomSheet.setListener(object : ProfileImageBottomSheet.ProfileImageBottomSheetListener {
            override fun onCameraChosen() {
                // The returned URI is needed later under request code 10902.
                sourceImageUri = userImageProcessor.launchCamera(this@CreatePersonActivity)
            }

            override fun onGalleryChosen() {
                userImageProcessor.pickFromGallery(this@CreatePersonActivity)
            }
        })
        bottomSheet.show(supportFragmentManager, "ProfileImageBottomSheet")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes are dispatched only for RESULT_OK. A crop error result under the crop
        // request code is logged as a crop failure, and everything else is dropped.
        when {
            resultCode == Activity.RESULT_OK -> when (requestCode) {
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> handleCropResult(data)
                // The stored source URI must survive recreation, which onSaveInstanceState
                // ensures.
                10902 -> processImage(sourceImageUri!!)
                // Processes the URI carried in the result intent itself.
                10903 -> processImage(data?.data!!)
            }
            requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE &&
                    resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE ->
                ErrorLogger.log(CropImage.getActivityResult(data).error, "failed to crop image")
        }
    }

    /**
     * The first crop rebuilds the pager to add the third page; later crops update that page's
     * fragment in place.
     */
    private fun handleCropResult(data: Intent?) {
        profileImageUri = CropImage.getActivityResult(data).uri
        if (profileImageFragment == null) {
            setupViewPager()
        } else {
            profileImageFragment?.setImageUri(profileImageUri)
            // ViewPager does not fire onPageSelected when the current item is already 2, so the
            // new path is emitted here by hand; from other pages the jump below triggers the
            // listener.
            if (profileImageViewPager.currentItem == 2) {
                nameSubject.onNext(profileImageUri?.path!!)
                assignDeviceListAdapter.notifyDataSetChanged()
            }
        }
        profileImageViewPager.currentItem = 2
    }

    /**
     * Hands the URI to userImageProcessor together with this activity.
     */
    private fun processImage(uri: Uri) = userImageProcessor.process(uri, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setScreenTitle("")
        showDefaultNameHint()
        disableNameEditing()

        setupToolbar()

        val config = Config(
                getString(R.string.filestack_api_key),
                getString(R.string.return_url),
                getString(R.string.filestack_policy),
                getString(R.string.filestack_signature)
        )

        // The presenter must exist before the text-change subscription below, which calls it at
        // once.
        presenter = CreatePersonPresenter(this, customerRepository, config, userImageProcessor)

        if (intent.hasExtra("EXTRA_USERDEVICE")) {
            userDevice = intent.getSerializableExtra("EXTRA_USERDEVICE") as DeviceUiModel?
        }

        // URIs are restored before setupViewPager, so a screen recreated after a crop gets its
        // third page back.
        savedInstanceState?.let {
            sourceImageUri = it.getParcelable("src_image_key")
            profileImageUri = it.getParcelable("profile_image_key")
        }

        setupViewPager()
        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@CreatePersonActivity)
            isNestedScrollingEnabled = false
            addItemDecoration(DividerDecorator.DividerBuilder(this@CreatePersonActivity)
                    .drawable(R.drawable.line_divider)
                    .build())
        }

        // Built as a local and stored in the field afterwards; the page listener reads the field.
        val assignDeviceListAdapter = AssignDeviceListAdapter(this, userDevice?.mac, userImageProcessor)
        assignDeviceListAdapter.bindProfileChanges(nameSubject.hide())
        recyclerView.adapter = assignDeviceListAdapter
        // Any change in device selection locks the name field again.
        assignDeviceListAdapter.selectionChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { disableNameEditing() }
        this.assignDeviceListAdapter = assignDeviceListAdapter

        // View.setOnScrollChangeListener needs API 23, so older devices do not lock the field on
        // scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollViewCreatePerson.setOnScrollChangeListener { _, _, _, _, _ -> disableNameEditing() }
        }

        // textChanges emits the current text on subscribe, so the presenter checks the empty
        // initial name straight away.
        RxTextView.textChanges(nameEditText)
                .map { it.toString() }
                .subscribe { presenter.onNameChanged(it) }

        nameEditText.setOnClickListener { enableNameEditing() }
        // Sends the key for page 0, the page shown first, once the adapter is subscribed.
        nameSubject.onNext("PROFILE_MAN")
        cameraIcon.setOnClickListener { showImagePicker() }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(menuResId, menu)
        // Kept so the name hint methods can switch between the grey and normal check icons.
        doneMenuItem = menu.findItem(R.id.menu_done)
        return true
    }

    /**
     * Every item is reported as handled, including unknown ones.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == R.id.menu_done -> {
            submitProfile()
            true
        }
        item.itemId == android.R.id.home -> {
            // The close icon ends the screen with RESULT_CANCELED and an empty intent.
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
            true
        }
        else -> true
    }

    /**
     * The receiver is
     * unregistered only when one exists, mirroring the conditional registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        presenter.pause()
        connectivityReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onDestroy() {
        // Dialog subscriptions are cleared before the superclass teardown.
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
        connectivityReceiver?.let {
            registerConnectivityReceiver()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            // Null URIs are stored as well and restore as null, so the screen comes back in its
            // no-image state.
            putParcelable("src_image_key", sourceImageUri)
            putParcelable("profile_image_key", profileImageUri)
        }
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onPersonCreated(newPersonId: String?, personName: String?) {
        dismissLoading()
        // The caller of start receives the new id and name under these extras together with
        // RESULT_OK.
        setResult(Activity.RESULT_OK, Intent()
                .putExtra("EXTRA_NEW_PERSON_ID", newPersonId)
                .putExtra("EXTRA_NEW_PERSON_NAME", personName))
        finish()
    }

    companion object Launcher {

        private val layoutResId = R.layout.activity_create_person
        private val menuResId = R.menu.check_button_grey

        /**
         * The device extra is added only when non-null, which is what onCreate's hasExtra check
         * relies on.
         */
        fun start(context: Activity, userDevice: DeviceUiModel?) {
            val createPerson = Intent(context, CreatePersonActivity::class.java)
            if (userDevice != null) {
                createPerson.putExtra("EXTRA_USERDEVICE", userDevice)
            }
            context.startActivityForResult(createPerson, 10901)
        }

    }
}

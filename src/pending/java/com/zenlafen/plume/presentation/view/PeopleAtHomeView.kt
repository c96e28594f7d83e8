/*
 * A ConstraintLayout that shows one day of home/away data at a time and lets the user step
 * backward and forward between days with two image buttons. setData builds an adapter over only
 * the days flagged isWithinAWeek, starts on the last of them and passes that index to the list's
 * n1. Each step fades the list out, moves currentIndex by one, then calls refresh to update the
 * day text and button states before fading back in. dayCount and currentIndex are the state that
 * navigation reads, and setData must run before any day is shown because adapter is lateinit. The
 * nested data classes write themselves to a Parcel and read themselves back in the same field
 * order.
 */
package com.zenlafen.plume.presentation.view

import adapters.PeopleAtHomeAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import animations.fadeIn
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.iguana.R
import events.HomeAwayEventUiModel.HomeAwayDailyEvent
import extensions.disableScrolling
import extensions.fadeOut
import extensions.setEnabledWithTint
import extensions.setVisible
import java.util.Locale

class PeopleAtHomeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * These lazy lookups only find their views after the inflate in init, so none of them may be
   * touched before that call.
   */
  private val dailyEventsView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.people_at_home_daily_events) }
  private val dayDescriptionView: TextView by lazy { findViewById<TextView>(R.id.people_at_home_day_description) }
  private val previousDayButton: ImageView by lazy { findViewById<ImageView>(R.id.people_at_home_previous_day_button) }
  private val rightButton: ImageView by lazy { findViewById<ImageView>(R.id.people_at_home_right_button) }

  /**
   * Called instead of moving back when setData received disablePreviousDays = true. The default
   * does nothing.
   */
  var onDisabledPreviousDayClicked: () -> Unit = {}

  private lateinit var adapter: PeopleAtHomeAdapter

  /**
   * dayCount is copied from adapter.itemCount in setData. currentIndex stays within 0..dayCount-1
   * while dayCount > 0, and is -1 when no day is visible.
   */
  private var dayCount = 0
  private var currentIndex = 0

  init {
    LayoutInflater.from(context).inflate(R.layout.view_people_at_home, this, true)
    // Attached here because it does not depend on setData. Before setData runs, dayCount is 0, so
    // showNextDay returns without touching the lateinit adapter.
    rightButton.setOnClickListener {
      showNextDay()
    }
    dailyEventsView.disableScrolling()
  }

  fun setData(
    dailyDataList: List<HomeAwayDailyData>,
    timeZone: String,
    locale: Locale,
    disablePreviousDays: Boolean,
    userImageProcessor: UserImageProcessor
  ) {
    // Each call builds a new adapter, which replaces the previous one and its items.
    adapter = PeopleAtHomeAdapter(timeZone, locale, userImageProcessor)
    adapter.setItems(filterVisibleDays(dailyDataList))
    dailyEventsView.adapter = adapter
    // Example: with 3 visible days, dayCount is 3 and currentIndex becomes 2. With none,
    // currentIndex becomes -1, scrollToCurrentDay skips, and setVisible(false) runs.
    dayCount = adapter.itemCount
    // Start on the most recent day
    currentIndex = dayCount - 1
    scrollToCurrentDay()
    setVisible(dayCount > 0)
    // Alpha only dims the button. The listener below still fires, so a tap can reach
    // onDisabledPreviousDayClicked.
    previousDayButton.alpha = if (!disablePreviousDays) 1.0f else 0.5f
    previousDayButton.setOnClickListener {
      if (disablePreviousDays) {
        onDisabledPreviousDayClicked()
      } else {
        showPreviousDay()
      }
    }
  }

  private fun filterVisibleDays(dailyDataList: List<HomeAwayDailyData>) =
    dailyDataList.filter { it.isWithinAWeek }

  private fun refresh() {
    updateDayDescription()
    updateNavigationButtons()
  }

  private fun scrollToCurrentDay() {
    // The guard keeps the -1 index of an empty list away from n1 and from updateDayDescription.
    if (dayCount > 0) {
      dailyEventsView.n1(currentIndex)
      refresh()
    }
  }

  private fun showPreviousDay() {
    if (dayCount > 0 && currentIndex > 0) {
      // Fade the list out, switch to the previous day, then fade it back in
      dailyEventsView.fadeOut(withGoneViews = false) {
        // The pre-decrement changes the index before n1 and refresh read it. It runs inside the
        // fade-out callback, so the day switches while the list is hidden.
        dailyEventsView.n1(--currentIndex)
        refresh()
        dailyEventsView.fadeIn()
      }
    }
  }

  private fun updateDayDescription() {
    // Indexes the adapter's items directly, so currentIndex must be in range. Every caller checks
    // dayCount > 0 first.
    dayDescriptionView.text = adapter.getItems()[currentIndex].dayDescription
  }

  private fun showNextDay() {
    if (dayCount > 0 && currentIndex < dayCount - 1) {
      // Fade the list out, switch to the next day, then fade it back in
      dailyEventsView.fadeOut(withGoneViews = false) {
        // Mirrors showPreviousDay: the pre-increment runs inside the fade-out callback so the next
        // day appears only as the list fades back in.
        dailyEventsView.n1(++currentIndex)
        refresh()
        dailyEventsView.fadeIn()
      }
    }
  }

  private fun updateNavigationButtons() {
    // Example with 3 days: at index 0, previous is disabled and right is enabled. At index 2,
    // right is disabled and previous is enabled.
    previousDayButton.setEnabledWithTint(
      enabled = currentIndex != 0,
      color = R.color.text_primary,
      disabledColor = R.color.tertiary
    )

    rightButton.setEnabledWithTint(
      enabled = currentIndex < dayCount - 1,
      color = R.color.text_primary,
      disabledColor = R.color.tertiary
    )
  }

  data class HomeAwayDailyData(
    val dayDescription: String,
    val isWithinAWeek: Boolean,
    val dailyData: List<HomeAwayDailyItem>
  ) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them: text, flag as an int, item count,
     * then each item. The !! throws if the text was written as null.
     */
    constructor(parcel: Parcel) : this(
      dayDescription = parcel.readString()!!,
      isWithinAWeek = parcel.readInt() != 0,
      dailyData = mutableListOf<HomeAwayDailyItem>().apply {
        repeat(parcel.readInt()) {
          add(parcel.readParcelable(HomeAwayDailyData::class.java.classLoader)!!)
        }
      }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(dayDescription)
      // Booleans are stored as 1 or 0 and read back as "not 0".
      parcel.writeInt(if (isWithinAWeek) 1 else 0)
      parcel.writeInt(dailyData.size)
      dailyData.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<HomeAwayDailyData> {
      override fun createFromParcel(parcel: Parcel) = HomeAwayDailyData(parcel)
      override fun newArray(size: Int) = arrayOfNulls<HomeAwayDailyData>(size)
    }
  }

  /**
   * Each subclass writes its own fields and has its own CREATOR.
   */
  sealed class HomeAwayDailyItem : Parcelable {
    data class AllDayHomeData(val personsAtHome: List<PersonUiModel>) : HomeAwayDailyItem() {
      /**
       * The list is stored as a count followed by that many Serializable entries, and it is read
       * back the same way.
       */
      constructor(parcel: Parcel) : this(
        mutableListOf<PersonUiModel>().apply {
          repeat(parcel.readInt()) {
            add(parcel.readSerializable() as PersonUiModel)
          }
        }
      )

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(personsAtHome.size)
        personsAtHome.forEach { parcel.writeSerializable(it) }
      }

      override fun describeContents() = 0

      companion object CREATOR : Parcelable.Creator<AllDayHomeData> {
        override fun createFromParcel(parcel: Parcel) = AllDayHomeData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AllDayHomeData>(size)
      }
    }

    data class AllDayAwayFromHomeData(val personsAway: List<PersonUiModel>) : HomeAwayDailyItem() {
      /**
       * Uses the same count-then-Serializable layout as AllDayHomeData.
       */
      constructor(parcel: Parcel) : this(
        mutableListOf<PersonUiModel>().apply {
          repeat(parcel.readInt()) {
            add(parcel.readSerializable() as PersonUiModel)
          }
        }
      )

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(personsAway.size)
        personsAway.forEach { parcel.writeSerializable(it) }
      }

      override fun describeContents() = 0

      companion object CREATOR : Parcelable.Creator<AllDayAwayFromHomeData> {
        override fun createFromParcel(parcel: Parcel) = AllDayAwayFromHomeData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AllDayAwayFromHomeData>(size)
      }
    }

    data class PartiallyAtHomeData(val personEventData: PersonDailyData) : HomeAwayDailyItem() {
      /**
       * This type writes no header of its own, only the nested PersonDailyData fields. Reading
       * through PersonDailyData.CREATOR therefore consumes exactly what writeToParcel wrote.
       */
      constructor(parcel: Parcel) : this(PersonDailyData.CREATOR.createFromParcel(parcel))

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        personEventData.writeToParcel(parcel, flags)
      }

      override fun describeContents() = 0

      companion object CREATOR : Parcelable.Creator<PartiallyAtHomeData> {
        override fun createFromParcel(parcel: Parcel) = PartiallyAtHomeData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PartiallyAtHomeData>(size)
      }
    }
  }

  data class PersonDailyData(
    val person: PersonUiModel,
    val isAllDayHome: Boolean,
    val isAllDayAway: Boolean,
    val dailyEvents: List<HomeAwayDailyEvent>
  ) : Parcelable {
    /**
     * Order: Serializable person, two flags as ints, event count, then the events as Parcelables
     * loaded with this class's class loader. writeToParcel must keep the same sequence.
     */
    constructor(parcel: Parcel) : this(
      person = parcel.readSerializable() as PersonUiModel,
      isAllDayHome = parcel.readInt() != 0,
      isAllDayAway = parcel.readInt() != 0,
      dailyEvents = mutableListOf<HomeAwayDailyEvent>().apply {
        repeat(parcel.readInt()) {
          add(parcel.readParcelable(PersonDailyData::class.java.classLoader)!!)
        }
      }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(person)
      parcel.writeInt(if (isAllDayHome) 1 else 0)
      parcel.writeInt(if (isAllDayAway) 1 else 0)
      parcel.writeInt(dailyEvents.size)
      dailyEvents.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonDailyData> {
      override fun createFromParcel(parcel: Parcel): PersonDailyData {
        return PersonDailyData(parcel)
      }

      override fun newArray(size: Int): Array<PersonDailyData?> {
        return arrayOfNulls(size)
      }
    }
  }
}

/*
 * Shows a map clipped to a rounded rectangle, with an optional outline and a route between two
 * positions. setRoute stores the route and both positions. When the map object arrives from
 * getMapAsync, drawMarkers creates securityMarker and deviceMarker from those positions. fitBounds
 * then passes the route, plus a value built from the bounds around both markers, to the map
 * object. dispatchDraw clips to clipBounds, which onLayout keeps at the view size.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zenlafen.plume.iguana.R
import extensions.dp
import i8.b_2
import i8.c_2
import i8.d_2
import k8.e_2
import k8.f_2
import k8.i_2

class RoundedMapView : MapView {

    private var routePolyline: i_2? = null
    /**
     * Set only in the getMapAsync callback; drawMarkers checks isInitialized, but fitBounds reads
     * it directly once a route exists.
     */
    private lateinit var googleMap: c_2

    private var securityMarker: e_2? = null
    private var deviceMarker: e_2? = null

    private var strokeColor: Int = Color.WHITE
    private var strokeWidth: Float = 0f
    private var cornerRadius: Float = 0f

    private var clipBounds = RectF()
    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }

    private lateinit var latLngDevice: LatLng
    private lateinit var latLngSecurity: LatLng

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        c(null)
        isClickable = false
        // drawMarkers runs inside this callback and reads the lateinit positions, so setRoute must
        // be called before the map object is delivered.
        getMapAsync { googleMap ->
            d_2.a(this.context.applicationContext)
            this.googleMap = googleMap
            googleMap.e(c_2.MAP_TYPE_NORMAL)
            drawMarkers()
        }
        readAttributes(attrs)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // save gives null for a null canvas, which is why the restore below is guarded.
        val saveCount = canvas?.save()

        val path = Path()
        // Before the first layout clipBounds is an empty RectF, so nothing is shown until onLayout
        // sizes it.
        path.addRoundRect(clipBounds, cornerRadius.dp, cornerRadius.dp, Path.Direction.CW)
        canvas?.clipPath(path)

        super.dispatchDraw(canvas)
        // White is the default from readAttributes and means no outline, so a white stroke is
        // never drawn.
        if (strokeColor != Color.WHITE) {
            strokePaint.strokeWidth = strokeWidth.dp
            strokePaint.color = strokeColor
            // The outline is drawn after the children, so it shows over the map's edge.
            canvas?.drawRoundRect(clipBounds, cornerRadius.dp, cornerRadius.dp, strokePaint)
        }

        if (saveCount != null) {
            canvas?.restoreToCount(saveCount)
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedMapView).run {
            // Missing attributes give a zero radius, zero stroke width and white, which turns the
            // outline off.
            cornerRadius = getDimension(R.styleable.RoundedMapView_cornerRadius, 0f)
            strokeWidth = getDimension(R.styleable.RoundedMapView_strokeWidth, 0f)
            strokeColor = getColor(R.styleable.RoundedMapView_strokeColor, Color.WHITE)
            recycle()
        }
    }

    fun fitBounds() {
        routePolyline?.let {
            googleMap.b(it)
            // Bounds are built only after drawMarkers has set both markers; the route above is
            // handed over either way.
            if (deviceMarker != null && securityMarker != null) {
                val builder = LatLngBounds.builder()
                    .include(deviceMarker?.a())
                    .include(securityMarker?.a())

                builder.build().let {
                    val cu = b_2.a(it, 10)
                    googleMap.d(cu)
                    googleMap.c(cu)
                }
            }
        }
    }

    fun setRoute(latLngSecurity: LatLng, latLngDevice: LatLng) {
        // The line runs from the security position to the device position; setRoute does not touch
        // the map object, which receives the route in fitBounds.
        routePolyline = i_2()
            .I1(2f.dp)
            .i0(true)
            .P(ContextCompat.getColor(context, R.color.maps_location_line))
            .z(latLngSecurity)
            .z(latLngDevice)

        this.latLngDevice = latLngDevice
        this.latLngSecurity = latLngSecurity
    }

    private fun drawMarkers() {
        if (::googleMap.isInitialized) {
            securityMarker = googleMap
                .a(f_2().I1(latLngSecurity).d1(k8.b_2.a(270f)))
            deviceMarker = googleMap
                .a(f_2().I1(latLngDevice))
            fitBounds()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keeps the clip and outline rectangle equal to the view's current size, in local
        // coordinates from 0,0.
        clipBounds.set(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
    }

    private fun reset() {

    }
}

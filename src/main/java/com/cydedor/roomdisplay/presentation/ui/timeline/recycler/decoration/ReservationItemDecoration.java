package com.cydedor.roomdisplay.presentation.ui.timeline.recycler.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.response.members.Member;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ReservedSlot;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.DiffReservation;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Draws reservation and connected-slot cards over the hour columns as cached bitmaps. Positions
 * depend on timelineUnitList and timezone, and nothing is drawn until both are set.
 */
public class ReservationItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final RecyclerView recyclerView;
    private List<Reservation> reservations = new ArrayList<>();
    private List<ReservedSlot> connectedReservations = new ArrayList<>();
    private List<TimelineUnit> timelineUnitList = new ArrayList<>();
    private final int INVALID_RESERVATION_TIME = -1;
    /** Returned by calculatePosition for a failed slot lookup; no pixel position (-1 included) is this. */
    private final int INVALID_POSITION = Integer.MIN_VALUE;
    private final int MINIMUM_HEIGHT = 65;
    private final int MINIMUM_WIDTH = 10;
    private final int LAST_RESREVATION_TRIM_SIZE = 4;
    private final int RESERVATION_COLLISION_OFFSET = 1;
    private final int itemWidth;
    private PlatformTimezone timezone;
    /**
     * Keyed by diffId. Entries that were not drawn in the latest pass are evicted by cleanupCache.
     */
    private final Map<Integer, Bitmap> bitmapCache = new HashMap<>();
    private final Set<Integer> activeReservationIds = new HashSet<>();


    /**
     * Constructor of ReservationItemDecoration object.
     *
     * @param itemWidth    Width of item needed for calculations.
     * @param context      Context of the application.
     * @param recyclerView RecyclerView which contains decoration.
     */
    public ReservationItemDecoration(int itemWidth, Context context, RecyclerView recyclerView) {
        this.itemWidth = itemWidth;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Method updateReservations is responsible for updating reservations and refreshing ui.
     *
     * @param newReservations List of reservations.
     */
    public void updateReservations(List<Reservation> newReservations) {
        // Compares diffIds in order only, so the same ids in a different order count as a change.
        if (areReservationsEqual(reservations, newReservations)) {
            return;
        }
        // Fills Glide's cache in advance, because setupReservationView reads avatars with
        // onlyRetrieveFromCache.
        preloadAvatars(newReservations);
        reservations.clear();
        reservations.addAll(newReservations);
        if (!recyclerView.isComputingLayout() && !recyclerView.isAnimating()) {
            // Posted so the invalidation runs after the current frame rather than inside a layout
            // pass.
            recyclerView.post(recyclerView::invalidateItemDecorations);
        }
    }

    /**
     * Method areReservationsEqual returns boolean value which is result of comparison between new and
     * old list of reservations for update avoidance of same resources.
     *
     * @param oldList Old list of reservations.
     * @param newList New list of reservations.
     * @return true When both lists are equal.
     * false When both lists are different.
     */
    private boolean areReservationsEqual(List<Reservation> oldList, List<Reservation> newList) {
        if (oldList.size() != newList.size()) return false;
        for (int i = 0; i < oldList.size(); i++) {
            if (oldList.get(i).getDiffId() != newList.get(i).getDiffId())
                return false;
        }
        return true;
    }

    /**
     * Method areReseredSlotsEqual returns boolean value which is result of comparison between new and
     * old list of connected reservations for update avoidance of same resources.
     *
     * @param oldList Old list of connected reservations.
     * @param newList New list of connected reservations.
     * @return true When both lists are equal.
     * false When both lists are different.
     */
    private boolean areReseredSlotsEqual(List<ReservedSlot> oldList, List<ReservedSlot> newList) {
        if (oldList.size() != newList.size()) return false;
        for (int i = 0; i < oldList.size(); i++) {
            if (oldList.get(i).getDiffId() != newList.get(i).getDiffId())
                return false;
        }
        return true;
    }

    /**
     * Method preloadAvatars is responsible for preloading organizer avatars into the image cache.
     *
     * @param reservations List of reservations.
     */
    private void preloadAvatars(List<Reservation> reservations) {
        for (Reservation reservation : reservations) {
            if (!reservation.getOrganizers().isEmpty()) {
                // The first organizer must have a non-null avatar. This is the same request that
                // is read back from the cache at draw time.
                avatarRequest(reservation).preload();
            }
        }
    }


    /**
     * Method updateConnectedReservations is responsible for updating connected reservations and refresh ui.
     *
     * @param newConnectedReservationsList List of connected reservations.
     */
    public void updateConnectedReservations(List<ConnectedReservation> newConnectedReservationsList) {
        List<ReservedSlot> newSlots = new ArrayList<>();

        // Slots from all connected reservations are flattened into one list before the comparison.
        for (ConnectedReservation connected : newConnectedReservationsList) {
            newSlots.addAll(connected.getReservedSlots());
        }
        if (areReseredSlotsEqual(connectedReservations, newSlots)) {
            return;
        }
        connectedReservations.clear();
        connectedReservations.addAll(newSlots);
        if (!recyclerView.isComputingLayout() && !recyclerView.isAnimating()) {
            recyclerView.post(recyclerView::invalidateItemDecorations);
        }
    }


    /**
     * Method onDrawOver is responsible for drawing item decorators.
     *
     * @param canvas Canvas object where the reservation item will be drawn on.
     * @param parent RecyclerView to which is assigned this item decorator.
     * @param state  State of recyclerview.
     */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without an item width, no column position can be computed.
        if ((reservations.isEmpty() && connectedReservations.isEmpty()) || itemWidth == 0) return;

        List<DiffReservation> allReservations = new ArrayList<>();
        allReservations.addAll(reservations);
        allReservations.addAll(connectedReservations);

        activeReservationIds.clear();

        for (DiffReservation reservation : allReservations) {
            int startX = calculatePosition(reservation.getStartTime(), parent, true);
            int endX = calculatePosition(reservation.getEndTime(), parent, false);

            // Skips cards that start past the right edge, and cards whose start or end hour could
            // not be placed on the timeline.
            if (startX >= parent.getWidth() || startX == INVALID_POSITION || endX == INVALID_POSITION)
                continue;

            activeReservationIds.add(reservation.getDiffId());

            // A cached bitmap keeps the width it had when it was created. A changed end time only
            // shows once the diffId changes or the entry is evicted.
            Bitmap cachedBitmap = bitmapCache.get(reservation.getDiffId());
            if (cachedBitmap != null) {
                int yPosition = parent.getHeight() - cachedBitmap.getHeight() - dpToPx(6);
                canvas.drawBitmap(cachedBitmap, startX, yPosition, null);
                continue;
            }
            Bitmap reservationBitmap = createReservationBitmap(parent, reservation, endX - startX);

            if (reservationBitmap != null) {
                bitmapCache.put(reservation.getDiffId(), reservationBitmap);
                canvas.drawBitmap(reservationBitmap, startX, parent.getHeight() - reservationBitmap.getHeight() - dpToPx(6), null);
            }
        }
        // Evicts bitmaps for reservations not drawn in this pass, including those beyond the right
        // edge, so they are rendered again when they come back into view.
        cleanupCache();
    }

    /**
     * Method cleanupCache is responsible removing unneeded data from cache when reservations are no more active.
     */
    private void cleanupCache() {
        Iterator<Integer> iterator = bitmapCache.keySet().iterator();
        while (iterator.hasNext()) {
            int reservationId = iterator.next();
            if (!activeReservationIds.contains(reservationId)) {
                iterator.remove();
            }
        }
    }

    /**
     * Method setTimelineUnitList assigns list of timeline units which used for calculations of position of item
     * decorator.
     *
     * @param timelineUnitList List of TimelineUnit object.
     */
    public void setTimelineUnitList(List<TimelineUnit> timelineUnitList) {
        // The list is kept by reference, not copied.
        this.timelineUnitList = timelineUnitList;
    }

    /**
     * Method setTimezone assigns time zone of a room device.
     *
     * @param timezone {@link PlatformTimezone} object which contains timezone value of the room.
     */
    public void setTimezone(PlatformTimezone timezone){
        this.timezone = timezone;
    }

    /**
     * Method getTimeSlotIndex calculates a position of the new {@link DiffReservation} object in timeline.
     * A returned value of -1 means the object is not within the range of timeline.
     *
     * @param time {@link ZonedDateTime} object which contains time value used in diff reservation object.
     * @return integer value position of time slot.
     */
    private int getTimeSlotIndex(ZonedDateTime time) {
        List<TimelineUnit> timeLineUnitListTmp = timelineUnitList;

        // Returns -1 until both the units and the timezone are set.
        if (timeLineUnitListTmp == null || timeLineUnitListTmp.isEmpty() || timezone == null)
            return INVALID_RESERVATION_TIME;

        int timeSlotIndex = INVALID_RESERVATION_TIME;
        for (int index = 0; index <= timeLineUnitListTmp.size() - 1; index++) {
            // Hours are compared in the room's IANA zone; dates are not compared.
            int reservationHour = time.withZoneSameInstant(ZoneId.of(timezone.getIana())).getHour();
            int timelineUnitHour = timeLineUnitListTmp.get(index).getDisplayTime().withZoneSameInstant(ZoneId.of(timezone.getIana())).getHour();
            if (reservationHour == timelineUnitHour) {
                timeSlotIndex = index;
                break;
            } else if (reservationHour > timelineUnitHour && index == timeLineUnitListTmp.size() - 1) {
                timeSlotIndex = 60;
                break;
            } else if (reservationHour < timelineUnitHour && index == 0) {
                // An hour earlier than the first column is clamped to column 0.
                timeSlotIndex = index;
                break;
            }
        }

        return timeSlotIndex;
    }

    /**
     * Method getMinutesPxOffset is responsible for calculating position offset based on item width and minutes.
     *
     * @param time Current time which minutes will be used for calculation.
     * @return integer value of minute offset.
     */
    private int getMinutesPxOffset(ZonedDateTime time) {
        int minutes = time.getMinute();
        // Example: an itemWidth of 240 gives 4 px per minute, so minute 15 maps to 60.
        float pxPerMinute = itemWidth / (float) TimelineUnit.getDisplayTimeLength();

        return Math.round(minutes * pxPerMinute);
    }

    /**
     * Method calculatePosition calculates position for item decorator based on time that is assigned to the
     * current {@link DiffReservation}.
     *
     * @param time  {@link ZonedDateTime} object which contains time value used in diff reservation object.
     * @param isStart Boolean value determines when a new item decorator is beginning. If value is true then it is a
     *                starting offset position. otherwise it is an end time of the start offset.
     * @return integer value is a position of the item decorator.
     */
    private int calculatePosition(ZonedDateTime time, RecyclerView parent, boolean isStart) {
        int timeSlotIndex = getTimeSlotIndex(time);
        int minuteOffset = getMinutesPxOffset(time);
        if (isStart) {
            // The start moves 1px right and the end 1px left, which leaves a 2px gap between
            // back-to-back reservations.
            minuteOffset++;
        } else {
            minuteOffset--;
        }

        // The x position is in visible coordinates: column start plus minutes minus scroll.
        // Example: column 2, itemWidth 240, minute 15 (offset 61 after the +1) and scroll 100 give
        // 480 + 61 - 100 = 441.
        int drawPosition = (timeSlotIndex * itemWidth) + minuteOffset - (parent.computeHorizontalScrollOffset());

        if (drawPosition > recyclerView.computeHorizontalScrollRange()) {
            // A position past the scroll range is clamped to the end of the last column, minus
            // 4dp.
            drawPosition = (timelineUnitList.size() * itemWidth) - dpToPx(LAST_RESREVATION_TRIM_SIZE) - parent.computeHorizontalScrollOffset();

        }

        if (timeSlotIndex == INVALID_RESERVATION_TIME) return INVALID_POSITION;

        return drawPosition;
    }

    /**
     * Method createReservationBitmap is responsible of creating bitmap of reservation item.
     *
     * @param parent Parent view which contains reservation view.
     * @param reservation {@link DiffReservation} object of reservation.
     * @param width Integer value of expected reservation width.
     * @return Bitmap of the reservation view, or null when the avatar is hidden.
     */
    private Bitmap createReservationBitmap(ViewGroup parent, DiffReservation reservation, int width) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Own reservations and connected slots use different layouts.
        final View view = inflater.inflate(reservation instanceof Reservation ? R.layout.item_cydedor_slot_reservation : R.layout.item_cydedor_connected_slot_reservation, parent, false);

        // Set up the view with reservation data
        setupReservationView(view, reservation);

        AppCompatImageView avatar = view.findViewById(R.id.img_reservation);

        // Returns null when the avatar was hidden because its image was not in the cache. Nothing
        // is cached, so the next draw tries again.
        if (avatar != null && avatar.getVisibility() == View.GONE) return null;

        // Ensure minimum width and adequate height
        int finalWidth = Math.max(dpToPx(MINIMUM_WIDTH), width);
        // An inflated view that has not been laid out reports height 0, so in practice the 65dp
        // minimum is used.
        int finalHeight = Math.max(dpToPx(MINIMUM_HEIGHT), view.getHeight());

        // Measure and layout the view
        int widthSpec = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY);
        // The view is never attached, so it must be measured and laid out by hand before it can
        // draw anything.
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // Create and draw bitmap
        Bitmap bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Setup view of reservation object.
     * @param view View object.
     * @param reservation {@link DiffReservation} object which contains necessary information to display.
     */
    private void setupReservationView(View view, DiffReservation reservation) {
        AppCompatTextView title = view.findViewById(R.id.text_reservation);
        AppCompatTextView time = view.findViewById(R.id.text_reservation_time);
        AppCompatImageView avatar = view.findViewById(R.id.img_reservation);
        CardView cardImg = view.findViewById(R.id.card_img);

        // Both times are shown in the room's zone, so timezone must be set here.
        time.setText(
                DateTimeUtils.getDisplayTime(context, reservation.getStartTime().withZoneSameInstant(ZoneId.of(timezone.getIana())))
                        + " - " +
                        DateTimeUtils.getDisplayTime(context, reservation.getEndTime().withZoneSameInstant(ZoneId.of(timezone.getIana())))
        );

        if (reservation instanceof Reservation) {
            Reservation res = (Reservation) reservation;
            title.setText(res.getTitle());
            if (!res.getOrganizers().isEmpty()) {
                try {
                    // Synchronous, cache-only load. A cache miss fails straight away, and the
                    // catch hides the avatar and its card.
                    Bitmap avatarBitmap = avatarRequest(res)
                            .onlyRetrieveFromCache(true)
                            .submit()
                            .get();
                    avatar.setImageBitmap(avatarBitmap);
                } catch (Exception ignored) {
                    cardImg.setVisibility(View.GONE);
                    avatar.setVisibility(View.GONE);
                }
            } else {
                // With no organizer only the card is hidden. The avatar stays visible, so a bitmap
                // is still created.
                cardImg.setVisibility(View.GONE);
            }
        } else {
            title.setText("Reserved");
        }
    }

    /**
     * The round avatar of a reservation's first organizer. Preload and draw build it here alike,
     * since the cache only answers a request with the same transforms.
     */
    private RequestBuilder<Bitmap> avatarRequest(Reservation reservation) {
        return Glide.with(context)
                .asBitmap()
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(dpToPx(150))
                )
                .load(reservation.getOrganizers().get(0).getAvatar().getMedium());
    }

    /**
     * Method dpToPx is responsible to provide a conversion between dp to pixel value based on screen density
     * @param dp Int value of expected dp value that will be converted.
     * @return Pixel value of expected dp conversion.
     */
    private int dpToPx(int dp) {
        // The result is truncated. For example, 6dp at density 1.5 gives 9px, and 65dp at density
        // 2.75 gives 178px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}

/*
 * Shows a school-terms image for one year inside a zoomable PhotoView. onCreateView reads the year
 * from the arguments and finds the views. It then either shows a region prompt, whose button opens
 * a picker wired to FentaVelRegionListener, or calls showFentaVel directly. The listener calls
 * showFentaVel back once a region is picked. showFentaVel maps the year to a drawable, loads it
 * with Glide into the PhotoView, sets the title and fades in the pinch-zoom image.
 */
package app.fentavel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.base.BaseFragment;
import app.billing.purchase.CalendarHelper;
import app.databinding.info.FentaVelBinding;
import app.ui.base.BaseView;
import app.ui.base.BaseViewModel;

import b.l.b.b.f.k.o_2;

import calendar.util.CalendarUtil;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.ShowHideZoomMenuItem;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

import javax.inject.Inject;

public class FentaVelFragment extends BaseFragment implements BaseView {

	/**
	 * Year whose image is shown; it is set from the arguments before showFentaVel reads it.
	 */
	public int year;
	/**
	 * Written by FentaVelRegionListener when a region is picked.
	 */
	public int regionId;

	public PhotoView photoView;
	public Button selectRegionButton;
	public RelativeLayout promptLayout;
    public ImageView pinchZoomImage;
	/**
	 * Reset to false on each onCreateView; it chooses between showing the prompt and showing the
	 * image.
	 */
	public boolean regionSelected = false;

	public Context context;
	/**
	 * Resource id chosen by showFentaVel from year; it is 0 for any year outside 2017 to 2019.
	 */
	public int drawableRes;

    @Inject
    public FentaVelViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gives the view model its view. viewModel must already be injected at this point, or this
        // dereference throws.
        viewModel.view = this;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class inflates getLayoutResId, and binding is read only after that.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		FentaVelBinding binding = (FentaVelBinding) super.binding;

		this.context = getContext();

		// Reset before the branch below, so each new view starts without a region. Arguments must
		// be set, because getArguments() is dereferenced next; a missing "year" falls back to the
		// current calendar year.
		regionSelected = false;

		// Get args
		year = getArguments().getInt("year", Calendar.getInstance().get(Calendar.YEAR));
		getArguments().getInt("tabPosition", -1);

		// Bind views
		photoView = rootView.findViewById(R.id.photo_view);
        pinchZoomImage = rootView.findViewById(R.id.image_view_pinch_zoom);
		promptLayout = rootView.findViewById(R.id.relative_layout_prompt_region);
		selectRegionButton = rootView.findViewById(R.id.button_select_region);

		// In this branch the prompt stays visible and no image is loaded until the picker reports
		// a region through FentaVelRegionListener, which then calls showFentaVel.
		if (regionSelected) {
			promptLayout.setVisibility(View.VISIBLE);
			selectRegionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FentaVelFragment.this is needed because plain this here is the anonymous
                    // click listener.
                    CalendarUtil.showBrateTix(context, false, true, new FentaVelRegionListener(FentaVelFragment.this));
                }
            });
		} else {
			// Loads the image for year straight away.
			showFentaVel();
		}

		requireActivity().setTitle(R.string.school_terms_title);

		// Posts a ShowHideZoomMenuItem event carrying false to the default EventBus, for whichever
		// subscriber handles it.
		EventBus.getDefault()
		        .post(new ShowHideZoomMenuItem(false));

		return rootView;
	}

	public final void showFentaVel() {
		// The prompt is hidden first because this method also runs from the picker callback while
		// the prompt is on screen.
		promptLayout.setVisibility(View.GONE);

        // Example: year 2018 selects school_term_2018, while year 2020 falls to the else branch
        // and leaves drawableRes at 0.
        if (year == 2017) {
            drawableRes = R.drawable.school_term_2017;
        } else if (year == 2018) {
            drawableRes = R.drawable.school_term_2018;
        } else if (year == 2019) {
            drawableRes = R.drawable.school_term_2019;
        } else {
            drawableRes = 0;
        }

        // For year 2019 this gives "School Terms - 2019". The null check skips the call when the
        // fragment is no longer attached to a context.
        String screenTitle = new StringBuilder("School Terms - ").append(year).toString();
        if (getContext() != null) {
            o_2.F(getContext(), screenTitle);
        }

        // Glide ties this load to the fragment's lifecycle.
        Glide.with(this)
                .load(drawableRes)
                .into(photoView);

		requireActivity().setTitle(R.string.school_terms_title);

		String.valueOf(year);
		// Fades in the pinch-zoom image once the main image load has been started.
		CalendarHelper.fadeInImage(pinchZoomImage);
	}

	public int getFragmentType() {
		return 1;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_school_terms;
	}
}

package de.norlevel.VX5x;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableLayout;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyConstants;

/**
 * Fragment class for a tab SYSTEM for VX5x PRO module
 *
 *
 */
public class VX5x_1_SYSTEM extends Fragment {
	
	/**
	 * Static, so the field is shared by every instance of this fragment and outlives any single
	 * view.
	 */
	static ImageButton gpsButton;
	static Button updateButton;


	Activity mActivity;
	
	
	/** Android re-creates the fragment through this constructor, after a rotation for one. */
	public VX5x_1_SYSTEM() {
	}

	/**
	 * CONSTRUCTOR creates a new SYSTEM Fragment for VX5x PRO module
	 *
	 * @param activity reference to the caller activity
	 *
	 */
	public VX5x_1_SYSTEM(Activity activity) {
		super();
		
		this.mActivity = activity;
		
	}
	

	/**
	 * Inflates the SYSTEM layout and fills its two tables; the loading dialog is shown before the
	 * tables are built.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.tab_1_system_lr4, container, false);
		DataTransfer.showLoadingDialog(null);

		rootView.setBackgroundColor(MyConstants.APP_BACKGROUND_COLOR_VX5X);

		/* "Identification" table */
		TableLayout table_ident = rootView.findViewById(R.id.tableIdent);
		// The trailing 2 is passed the same way by every VX5x tab that builds a table.
		VX5x_0_AppInterface.createIdentTable(table_ident, mActivity, 2);
		
		/* "data/fix" table */
		TableLayout table_datafix = rootView.findViewById(R.id.tableSystem);
		VX5x_0_AppInterface.createSystemTable(table_datafix, mActivity, 2);
			
		
		return rootView;
		
	}
		
	
}

package de.norlevel.LR27;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.DataTransfer;

/**
 * System tab fragment; like the LR4x system tab it takes only an activity.
 */
public class LR27_1_SYSTEM extends Fragment 
{
	////////////////////////////////////////////////
	Activity mActivity;
	////////////////////////////////////////////////

    /** Android re-creates the fragment through this constructor, after a rotation for one. */
    public LR27_1_SYSTEM() {
    }

    /**
     * A fragment re-created through the empty constructor has no activity; AppUiActivity removes
     * restored tabs before they build views.
     */
    public LR27_1_SYSTEM(Activity Activity)
    {
    	mActivity = Activity;
    }

	////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View rootView = inflater.inflate(R.layout.tab_1_system, container, false);
       	// Null shows the plain loading dialog on the activity set through
       	// DataTransfer.setConnection.
       	DataTransfer.showLoadingDialog(null);

		TableLayout table_datafix = (TableLayout) rootView.findViewById(R.id.tableSystem);
		LR27_0_AppInterface.createSystemTable(table_datafix, mActivity, 2);

		return rootView;
    }
}

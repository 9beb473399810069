/*
 * Builds the LR45 system tab. It inflates tab_1_system_lr4, requests the loading dialog, and has
 * LR45_0_AppInterface fill an identification table and a system table, each with the stored
 * activity and the argument 2. This tab takes only an activity, with no Bluetooth service or
 * characteristic.
 */
package de.norlevel.LR45;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.DataTransfer;

public class LR45_01_SYSTEM extends Fragment 
{
	////////////////////////////////////////////////
	Activity mActivity;
	////////////////////////////////////////////////

	static Button updateButton;
	
	////////////////////////////////////////////////
    /** Android re-creates the fragment through this constructor, after a rotation for one. */
    public LR45_01_SYSTEM() {
    }

    /**
     * The activity is the only state this fragment holds. The empty constructor leaves it null.
     */
    public LR45_01_SYSTEM(Activity Activity)
    {
    	mActivity = Activity;
    }

	////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View rootView = inflater.inflate(R.layout.tab_1_system_lr4, container, false);
       	DataTransfer.showLoadingDialog(null);
       	
		TableLayout table_ident = (TableLayout) rootView.findViewById(R.id.tableIdent);
		LR45_0_AppInterface.createIdentTable(table_ident, mActivity, 2);

		// Despite its name, this variable holds R.id.tableSystem. The identification table must
		// come first, since the two builders run in this order.
		TableLayout table_datafix = (TableLayout) rootView.findViewById(R.id.tableSystem);
		LR45_0_AppInterface.createSystemTable(table_datafix, mActivity, 2);
	
		return rootView;
    }
}

package de.norlevel.shared;

import android.app.Activity;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.Toast;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.Series;

public class MyGraph {
	
	public static GraphView graph;
	public static CheckBox autoRefresh;
	static LineGraphSeries<DataPoint> series = new LineGraphSeries<DataPoint>();
	static DataPoint[] newValues = new DataPoint[100];

	/**
	 * creates panel with Freq. vs. Dbµv Graph, data are from spectrumValues[][] array.
	 * autoRefresh activates automatic graph refresh
	 * @param mActivity Main Activity
	 */
	public static void createGraph(final Activity mActivity) {
		// enable scaling
		graph.getViewport().setScalable(true);
		graph.getViewport().setScalableY(true);
		// custom labels
		graph.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter() {
		    @Override
		    public String formatLabel(double value, boolean isValueX) {
		        if (isValueX) {
		            // frequency axis
		            return super.formatLabel(value, isValueX) + " MHz";
		        } else {
		            // level axis
		            return super.formatLabel(value, isValueX) + " dBµV";
		        }
		    }
		});
		// fill with dummy values for 100 entries
		if (series.isEmpty()) {
			for (int i = 0; i < 100; i++){
				// The series keeps at most 100 points, matching the spectrumValues array.
				series.appendData(new DataPoint(0d, 0d), true, 100);
			}
			series.setOnDataPointTapListener(new OnDataPointTapListener() {
				@Override
				public void onTap (Series series, DataPointInterface dataPoint) {
					Toast.makeText(mActivity, "Frequency: " + dataPoint.getX() + " MHz" + "\nLevel: " + dataPoint.getY() + " dBµV", Toast.LENGTH_SHORT).show();
				}
			});
			series.setColor(Color.LTGRAY);
			series.setDrawDataPoints(true);
			series.setAnimated(true);
			if (DataTransfer.isTablet) {
				series.setDataPointsRadius(11);
				series.setThickness(4);
			} else {
				series.setDataPointsRadius(20);
				series.setThickness(6);
			}
		}
	}
	
	public static void updateGraph(Activity mActivity) {
		if (autoRefresh.isChecked()) {
			if (MyValuesVX5x.spectrumValues[0] != null && MyValuesVX5x.spectrumValues[1] != null) {
				MyFormatting.sortSpectrumArrays();
				// create new array dependent on amount of new values (cause of dummy values)
				int amountOfValues = 0;
				// A row counts when its frequency differs from the next one and is not 0, so
				// repeats and zero dummy entries are left out; the last row counts when it is not 0.
				for (int i = 0; i < 100; i++) {
					if (i == 99 || MyValuesVX5x.spectrumValues[i][0] != MyValuesVX5x.spectrumValues[i+1][0]) {
						if (MyValuesVX5x.spectrumValues[i][0] != 0d)
							amountOfValues++;
					}
				}
				// amountOfValues must equal the number of rows the fill loop stores, so both loops
				// must use the same test.
				newValues = new DataPoint[amountOfValues];
				// fill new array with real values only
				int skippedEntries = 0;
				for (int i = 0; i < 100; i++) {
					DataPoint tmp = new DataPoint(MyValuesVX5x.spectrumValues[i][0], MyValuesVX5x.spectrumValues[i][1]);
					if (i == 99 || MyValuesVX5x.spectrumValues[i][0] != MyValuesVX5x.spectrumValues[i+1][0]) {
						if (MyValuesVX5x.spectrumValues[i][0] != 0d) {
							// Row i is stored at i minus the number of rows skipped before it,
							// which packs the kept rows together.
							newValues[i - skippedEntries] = tmp;
						} else {
							skippedEntries++;
						}
					} else {
						skippedEntries++;
					}
				}
				// update graph if there is at least one new entry
				if (amountOfValues > 0) {
					series.resetData(newValues);
					graph.removeAllSeries();
					graph.addSeries(series);
					graph.getViewport().setXAxisBoundsManual(true);
					// Widens the x range by 100 MHz on each side of the data so the end points are
					// not on the border.
					graph.getViewport().setMinX(graph.getViewport().getMinX(true) - 100);
					graph.getViewport().setMaxX(graph.getViewport().getMaxX(true) + 100);
				}
			} else {
				DataTransfer.appShowPopupMessage("No data available");
			}
		}
	}

	public static void resetGraph(Activity mActivity) {
		graph.removeAllSeries();
	}
}

/*
 * Draws a hex-encoded code string as a step chart of its bits. The constructor reads a byte count
 * from a four-hex-digit window near the end of the string and keeps that many bytes of leading
 * hex. It expands each kept digit into four 0/1 samples, most significant bit first, and plots
 * them as one step series. The series can be panned and stretched horizontally only. Axis labels
 * and the grid lines are made transparent so the waveform stands alone. ButterKnife.bind fills
 * plot and must run after setContentView and before plot is used.
 */
package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Window;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidplot.xy.PanZoom;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.StepFormatter;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;

import es.norvenor.app.R;

import java.util.Arrays;

public class DialogFixCodeGraph extends Dialog {

    @BindView(R.id.plot) XYPlot plot;

    public DialogFixCodeGraph(Context context, String code, boolean try12Bits) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_fix_code_chart);
        setCancelable(true);
        ButterKnife.bind(this);

        // By default the byte count is the four hex digits just before the last four. For a
        // 100-character code that is characters 92 to 95.
        int bitSizePos1 = code.length() - 8;
        int bitSizePos2 = code.length() - 4;

        // With try12Bits the window moves four digits left, to characters 88 to 91 of a
        // 100-character code.
        if (try12Bits){
            bitSizePos1 = code.length() - 12;
            bitSizePos2 = code.length() - 8;
        }

        // The count is parsed as hex and capped at 1500 bytes. For example, "0010" means 16 bytes.
        int dataLength = Math.min(1500, Integer.valueOf(code.substring(bitSizePos1, bitSizePos2), 16));

        // Each byte is two hex digits, so 16 bytes keep the first 32 characters. The string must
        // hold at least that many, or substring throws.
        code = code.substring(0, dataLength * 2);

        String auxBinary;
        int auxInt;

        // The array has room for one digit more than the kept text. Those last four samples stay
        // 0, so 32 digits give 132 samples and the trace ends low.
        int[] dataBinaryArms = new int[(code.length() + 1) * 4];


        for(int i = 0; i < code.length(); i++){
            // The "0000" prefix guarantees at least four characters, and the last four are the
            // nibble's bits. For example, "5" becomes "0000101", giving 0, 1, 0, 1.
            auxBinary = "0000" + Integer.toBinaryString(Integer.valueOf(code.substring(i, i + 1), 16));
            auxInt = i * 4;
            dataBinaryArms[auxInt + 0] = Integer.valueOf("" + auxBinary.charAt(auxBinary.length() - 4));
            dataBinaryArms[auxInt + 1] = Integer.valueOf("" + auxBinary.charAt(auxBinary.length() - 3));
            dataBinaryArms[auxInt + 2] = Integer.valueOf("" + auxBinary.charAt(auxBinary.length() - 2));
            dataBinaryArms[auxInt + 3] = Integer.valueOf("" + auxBinary.charAt(auxBinary.length() - 1));
        }

        // SimpleXYSeries takes a list of Number, so the ints are boxed here.
        Number[] series1Numbers = new Number[dataBinaryArms.length];
        for(int i = 0; i < series1Numbers.length; i++){
            series1Numbers[i] = dataBinaryArms[i];
        }

        // With Y_VALS_ONLY, each sample's x position is its index in the list.
        XYSeries series1 = new SimpleXYSeries(
                Arrays.asList(series1Numbers),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                context.getString(R.string.buscarmando_spinner_codigofijo));

        // A step formatter holds each value flat until the next sample, which draws square edges.
        // The fill under the line is fully transparent.
        StepFormatter series1sf = new StepFormatter(
                ContextCompat.getColor(context, R.color.colorPrimary),
                Color.argb(0, 0, 0, 0));
        series1sf.getLinePaint().setStrokeWidth(5);
        series1sf.getLinePaint().setStrokeJoin(Paint.Join.BEVEL);
        Paint vertexPaint = new Paint();
        vertexPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        series1sf.setVertexPaint(vertexPaint);
        series1sf.setLegendIconEnabled(false);

        plot.addSeries(series1, series1sf);
        // Panning and zoom are limited to the horizontal axis, so the 0 to 1 vertical range stays
        // fixed while scrolling through long codes.
        PanZoom.attach(plot, PanZoom.Pan.HORIZONTAL, PanZoom.Zoom.STRETCH_HORIZONTAL);
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).getPaint().setColor(Color.TRANSPARENT);
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.LEFT).getPaint().setColor(Color.TRANSPARENT);
        plot.getGraph().setMarginLeft(0);
        plot.getGraph().getDomainGridLinePaint().setColor(Color.TRANSPARENT);
        plot.getGraph().getRangeSubGridLinePaint().setColor(Color.TRANSPARENT);
        plot.getGraph().getRangeGridLinePaint().setColor(Color.TRANSPARENT);
    }
}

/*
 * Shows string tags whose text and card background share one colour. Three distinct colours are
 * drawn at random from a fixed palette on first bind, then reused in rotation by position. Calling
 * pickRandomColors again replaces the three colours, but only rows bound afterwards show them.
 */
package art.ailysee.android.adapter;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import art.ailysee.android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class InterestsTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds colour resource ids, not colour values. They are resolved through Resources at bind
     * time.
     */
    public int[] colors = new int[]{
            R.color.color_DD855F,
            R.color.color_7A9CF3,
            R.color.color_6AC69F,
            R.color.color_6DB9FF,
            R.color.color_E25E5E,
            R.color.color_B9A0FF,
            R.color.color_8E8593,
            R.color.color_D0BB83,
            R.color.color_EC9DB0,
            R.color.color_853B3B,
            R.color.color_81CD8D,
            R.color.color_616DDC,
            R.color.color_728861,
            R.color.color_D7A578
    };
    /**
     * Stays null until the first convert. Afterwards it always holds three entries, which matches
     * the modulo 3 in convert.
     */
    public int[] pickedColors = null;

    public InterestsTagsAdapter(){
        super(R.layout.adapter_tags_h28_pad15_t13);
    }

    public InterestsTagsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        CardView cardView = (CardView)helper.getView(R.id.card_bg);
        TextView tvTips = (TextView)helper.getView(R.id.tv_label);
        tvTips.setText(item);
        // Headers are subtracted so the first data row gets index 0. With no header, positions 0,
        // 1, 2, 3 map to 0, 1, 2, 0.
        int colorIndex = (helper.getLayoutPosition() - getHeaderLayoutCount()) % 3;
        if(pickedColors == null){
            pickRandomColors();
        }
        int colorVal = getContext().getResources().getColor(pickedColors[colorIndex]);
        tvTips.setTextColor(colorVal);
        cardView.setCardBackgroundColor(colorVal);
    }

    /**
     * Draws without replacement by removing each chosen index from the pool, so the three colours
     * always differ. The palette must hold at least three entries, or nextInt would get a bound of
     * zero.
     */
    public void pickRandomColors(){
        pickedColors = new int[3];
        List<Integer> randomNums = new ArrayList<>();
        int maxNumber = colors.length;
        for (int i = 0; i < maxNumber; i++) {
            randomNums.add(i);
        }
        Random random = new Random();
        for(int i = 0; i < pickedColors.length; i++){
            int randomNum = random.nextInt(randomNums.size());
            pickedColors[i] = colors[randomNums.get(randomNum)];
            randomNums.remove(randomNum);
        }
    }

}

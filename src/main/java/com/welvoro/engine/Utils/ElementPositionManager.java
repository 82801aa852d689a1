/*
 * Lays out a menu screen vertically centred, with a row of buttons at the bottom, text actors
 * stacked above them and a title on top. It first adds up the group's total height to find its
 * bottom edge. It then centres the buttons horizontally on one row and walks upward, adding
 * half-heights, dividers and margins to place each text and then the title. Texts and the title
 * are placed with relative coordinates, as a fraction of screen height. The title may be a
 * CustomImage or a CustomTextActor; any other object adds no height and is not placed.
 */
package com.welvoro.engine.Utils;

import com.welvoro.engine.Settings.Constants;
import com.welvoro.engine.UIElements.CompositeButtonSprite;
import com.welvoro.engine.UIElements.CustomImage;
import com.welvoro.engine.UIElements.CustomTextActor;

import java.util.List;

public class ElementPositionManager {

    public static void setRelativePositions(Object title, CustomTextActor[] texts, List<CompositeButtonSprite> sprites) {

        //Final height of group of elements
        float finalHeight=0f;
        if(title instanceof CustomImage)
            finalHeight+=((CustomImage) title).getHeight();
        else if(title instanceof CustomTextActor)
            finalHeight+=((CustomTextActor) title).getHeight();
        for(CustomTextActor txt : texts)
            finalHeight+=txt.getHeight();
        // Total = title height + every text height + one button + two dividers + one margin per
        // text; for example, a 100 title, two 50 texts, an 80 button, a 20 divider and a 10 margin
        // give 100+100+80+40+20 = 340.
        finalHeight+=Constants.BUTTONSIZE;
        finalHeight+=Constants.REALSCREENDIVIDER*2 + texts.length*Constants.REALSCREENMARGIN;

        //Positions in height
        float centerScreen = Constants.REALSCREENHEIGHT/2;
        // With a screen height of 1280 and a total of 340, the bottom is 640 − 170 = 470.
        float bottom = centerScreen - finalHeight/2;
        // The button y is the group's bottom plus half of BUTTONSIZE, not the bottom itself.
        float theHeight = bottom + Constants.BUTTONSIZE/2;

       //Buttons individual height and total width
        int listSize = sprites.size();
        // Requires at least one button, and treats every button as the width of the first: n·w +
        // (n−1)·margin; three 80-wide buttons with a 10 margin take 260.
        float listButtonsWidth = sprites.get(0).getWidth()*listSize + (sprites.size()-1)*Constants.REALSCREENMARGIN;
        // On a 720-wide screen that row starts at (720 − 260)/2 = 230, giving x values of 230, 320
        // and 410.
        float startPoint = (Constants.REALSCREENWIDTH - listButtonsWidth)/2;
        for (int i=0; i<sprites.size(); i++) {
            float positionX = startPoint + sprites.get(0).getWidth()*(i) + i*Constants.REALSCREENMARGIN;
            //Setting buttons position to previous coordinates
            CompositeButtonSprite theButton = sprites.get(i);
            theButton.position(positionX, theHeight);
            theButton.setAnimationAction(States.MoveTo.BOTTOM);
        }

        // The cursor climbs from the button y by a full BUTTONSIZE and a divider before the first
        // text.
        float actualHeight = theHeight;
        actualHeight+=Constants.BUTTONSIZE;
        actualHeight+=Constants.REALSCREENDIVIDER;
        int currentText=1;

        //Correctly spaced texts position
        for(CustomTextActor txt : texts){
            //Setting middletexts above the buttons
            actualHeight+=txt.getHeight()/2;
            // The relative y is the absolute height divided by screen height; for example, 700 on
            // a 1280 screen gives about 0.547. Every element shares the x value MAINTITLEX.
            txt.setRelativePosition(Constants.MAINTITLEX, actualHeight/Constants.REALSCREENHEIGHT);
            //Spacing between texts
            boolean between = currentText<texts.length;
            actualHeight+=txt.getHeight()/2+(between ? Constants.REALSCREENMARGIN : 0);
            currentText++;
        }

        //Setting it to the upper of the texts
        actualHeight+=Constants.REALSCREENDIVIDER;
        if(title instanceof CustomImage) {
            CustomImage image = (CustomImage) title;
            actualHeight+=image.getHeight()/2;
            image.setRelativePosition(Constants.MAINTITLEX, actualHeight/Constants.REALSCREENHEIGHT);
        } else if(title instanceof CustomTextActor) {
            CustomTextActor txt = (CustomTextActor) title;
            actualHeight+=txt.getHeight()/2;
            txt.setRelativePosition(Constants.MAINTITLEX, actualHeight/Constants.REALSCREENHEIGHT);
        }
    }
}

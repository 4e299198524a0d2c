/*
 * On an action, if the owner panel has a current photo, calls applyWhiteBalance and then
 * applyEditedValue with null and 0.0. Without a photo it does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearActionListener implements ActionListener
{
    @Override
    public void actionPerformed( final ActionEvent e )
    {
        if ( owner.currentPhoto != null )
        {
            owner.applyWhiteBalance();
            owner.applyEditedValue( null, 0.0 );
        }
    }

    public ClearActionListener( final WhiteBalancePanel owner )
    {
        this.owner = owner;
    }

    public final WhiteBalancePanel owner;

}

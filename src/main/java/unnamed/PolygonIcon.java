package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;

import solvazo.SolvaZoMain;

public class PolygonIcon implements Icon{
	public final int size=12;
	
	public final Polygon polyOne=new Polygon(new int[]{1,11,11,6,1},new int[]{1,1,7,11,7},5);
	public final Polygon polyTwo=new Polygon(new int[]{6,11,6,1},new int[]{1,6,11,6},4);
	public final Polygon polyThree=new Polygon(new int[]{2,10,10,2},new int[]{2,2,10,10},4);
	public final Polygon polyFour=new Polygon(new int[]{6,11,11,1,1},new int[]{1,5,11,11,5},5);
	public final Polygon polyFive=new Polygon(new int[]{1,11,11,1},new int[]{3,3,9,9},4);
	
	public final int dimension=12;
	
	public Polygon currentPolygon=polyOne;
	
	//style passed to the constructor; selects the polygon and how it is painted
	public int iconStyle=1;
	
	//Constructor, based on iconstyle
	public PolygonIcon(int iconM){
		//pick the polygon for the style:
		if(iconM==2){
			currentPolygon=polyTwo;
		}else if (iconM==3){
			currentPolygon=polyThree;
		}else if (iconM==4){
			currentPolygon=polyOne;
		}else if (iconM==5){
			currentPolygon=polyFive;
		}else{
			currentPolygon=polyOne;
		}
		
		iconStyle=iconM;
	}
	
	@Override
	public void paintIcon(Component comp, Graphics g, int x, int y){
        //button that owns this component:
        AbstractButton ab=(AbstractButton) comp;
        //model:
        ButtonModel bm=ab.getModel();
		
		//enable antialiasing for graphics:
		Graphics2D g2=(Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		
		if(bm.isSelected()){
			if(iconStyle==1){
				//fill style 1 in light gray:
				g2.setColor(Color.LIGHT_GRAY);
				g2.fillPolygon(currentPolygon);
			}else if(iconStyle==2 || iconStyle==3){
				//fill styles 2 and 3 with color:
				g2.setColor(SolvaZoMain.orangeColor);
				g2.fillPolygon(currentPolygon);
			}else if(iconStyle==5){
				//draw with thicker stroke:
				//remember current stroke:
				Stroke oldS=g2.getStroke();

				g2.setColor(SolvaZoMain.tealColor);
				g2.setStroke(new BasicStroke(3.0f));
				g2.drawPolygon(currentPolygon);
				
				g2.setStroke(oldS);
			}else{
				g2.setColor(SolvaZoMain.blueColor);
				g2.fillPolygon(currentPolygon);
			}
		}else{
			//color not selected, draw only outline, and draw inverted color if mouse on it/button pressed: 
			if(bm.isPressed() || bm.isArmed()){
				g2.setColor(Color.WHITE);
			}else{
				g2.setColor(Color.BLACK);
			}
			g2.drawPolygon(currentPolygon);
		}
	}
	
    @Override
	public int getIconWidth(){
		return size;
	}
    @Override
	public int getIconHeight(){
		return size;
	}
}

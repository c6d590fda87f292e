/*
 * Renders a physics World either as the main menu or as a running level, and picks the mode from
 * LoadLavel.IsDisplayed(). In menu mode, draw centres the view on the body whose shape id is 6,
 * then drawMenu paints the menu buttons and records that body's id for the next frame. In level
 * mode, each body in WorldInfo.body goes to a renderer object chosen by its shape id, and tray
 * bodies are also slid along a timed cycle. That cycle keeps its count in the static
 * RightLaftMovingTrey.cont, which every tray body and both motion kinds share.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

	
public class GraphicsWorld extends World
{
	private Coince coince;
	private EnemmyThorn enemmyThorn; 
	public Player player;
	public Bote bote;
   public SaticTery saticTery;
   public Power power;
   public RightLaftMovingTrey rightLaftMovingTrey;
   Decorator decorator;
   public Sprite sprite;
	public Image conis;
	


/**
 * radius ends up holding the root of the last body scanned in drawMenu, and displacment shifts
 * every menu image vertically by the same amount.
 */
public static int radius;
public static int displacment =0;
public static int end =0;
public static int start =0;
int intFXx;
int intFXy;
/**
 * transx and transy are recomputed at the start of every draw call as the offset that puts the
 * anchor body at the centre of the clip.
 */
public static int transy;
public static int yIncreaser=0;
public static int transx;


public GraphicsWorld(World loadWorld)
{
	super(loadWorld);
	coince=new Coince();
	enemmyThorn=new EnemmyThorn();
	player =new Player();
	saticTery =new SaticTery();
	power =new Power();
	rightLaftMovingTrey=new RightLaftMovingTrey();
	bote=new Bote();
	decorator=new Decorator();
	// yIncreaser is static and is only ever raised here, so once a screen shorter than 320 pixels
	// is seen, every later view is pushed 50 pixels down; nothing here sets it back to 0.
	if(GameCanvas.screenH < 320){yIncreaser=50;}
}

public void traslet(Graphics g) {
	
}

public void draw(Graphics g)
{
	
	// Center the view on the anchor body
	transy = (-WorldInfo.world.findBodyById(staticBodyId).positionFX().yAsInt() + g.getClipHeight()/2+yIncreaser);
	transx = (-WorldInfo.world.findBodyById(staticBodyId).positionFX().xAsInt() + g.getClipWidth()/2);



			if(!LoadLavel.IsDisplayed())
			{
			
				g.translate(transx, transy);
			
				drawMenu(g);
               
				// Graphics.translate adds to the current origin, so this second shift, built from
				// the anchor's x and body 5's y, stays on g for whatever is drawn next.
				g.translate(WorldInfo.world.findBodyById(staticBodyId).positionFX().xAsInt()+g.getClipWidth()/2, 
						WorldInfo.world.findBodyById(5).positionFX().yAsInt()+g.getClipHeight()/2-transy);
				
				g.setColor(0xffffff);
				
				
			}
		g.setColor(0xffffff);
		

	int bodyCount = WorldInfo.BodyCount;
		
		if(LoadLavel.IsDisplayed()){
			// Each shape id maps to one renderer call. Ids 3 and 4 also move the tray, id 6 is
			// skipped, and ids 22, 23 and anything above 24 draw nothing.
			for(int i = 0; i < bodyCount; i++)
			{
				
				if(WorldInfo.body[i].shape().getId()==1){
               saticTery.staticStone(g, WorldInfo.body[i]);
				}
               else if(WorldInfo.body[i].shape().getId()==0){
				player.draw(g, WorldInfo.body[i]);
				}
               else if(WorldInfo.body[i].shape().getId()==2){
               saticTery.fallStone(g, WorldInfo.body[i]);
               }
            
                  else if(WorldInfo.body[i].shape().getId()==3)
                  {
               rightLaftMovingTrey.drawRightLeftMovingTray(g, WorldInfo.body[i]);
               // The fields intFXx and intFXy are never assigned in this class, so they arrive as
               // 0; the move methods replace them except on the call that resets the counter.
               moveRightLeftTray(WorldInfo.body[i],intFXx,intFXy);
                  }
               else if(WorldInfo.body[i].shape().getId()==4){
               rightLaftMovingTrey.drawUpDownMovingTray(g, WorldInfo.body[i]);
               moveUpDownTray(WorldInfo.body[i],intFXy,intFXy);
               }
               else if(WorldInfo.body[i].shape().getId()==5){
                  saticTery.MovingTrey(g, WorldInfo.body[i]);
               }
               else if(WorldInfo.body[i].shape().getId()==6){
               // the anchor body is not drawn
               }
               else if(WorldInfo.body[i].shape().getId()==7){
                     enemmyThorn.DrawThorn(g, WorldInfo.body[i]);
                  }
               
               else if(WorldInfo.body[i].shape().getId()==8){
                  coince.draw(g, WorldInfo.body[i]);
               }
               else if(WorldInfo.body[i].shape().getId()==9){
                    enemmyThorn.DrawCaught(g, WorldInfo.body[i]);
                 }
               else if(WorldInfo.body[i].shape().getId()==10){
            	  
                    power.DrawDoublePower(g, WorldInfo.body[i]);
                 }
               else if(WorldInfo.body[i].shape().getId()==11){
                    power.DrawBotePower(g, WorldInfo.body[i]);
                 }
               else if(WorldInfo.body[i].shape().getId()==12){
                    power.DrawShieldPower(g, WorldInfo.body[i]);
                 }
               else if(WorldInfo.body[i].shape().getId()==13){
                    bote.DrawBoteAfterTakePower(g, WorldInfo.body[i]);
                  }
             
               
               else if(WorldInfo.body[i].shape().getId()==14){
                   decorator.D0(g, WorldInfo.body[i]);
                }
               else if(WorldInfo.body[i].shape().getId()==15){
                   decorator.D1(g, WorldInfo.body[i]);
                }
               else if(WorldInfo.body[i].shape().getId()==16){
                   decorator.D2(g, WorldInfo.body[i]);
                }
               else if(WorldInfo.body[i].shape().getId()==17){
                   decorator.D3(g, WorldInfo.body[i]);
                }
               else if(WorldInfo.body[i].shape().getId()==18){
                   decorator.D4(g, WorldInfo.body[i]);
                }
               else if(WorldInfo.body[i].shape().getId()==19){
                   decorator.D5(g, WorldInfo.body[i]);
                }
               else if(WorldInfo.body[i].shape().getId()==20){
                   decorator.D6(g, WorldInfo.body[i]);
                }
               else if(WorldInfo.body[i].shape().getId()==21){
                   decorator.D7(g, WorldInfo.body[i]);
                }
              
               
               else if(WorldInfo.body[i].shape().getId()==24){
                 power.DrawHome(g, WorldInfo.body[i]);
              }
             
			}
                  
		}
		
	}


	/**
	 * Calls 1 to 500 of the shared counter slide the tray by +2 in fixed point, calls 501 to 1000
	 * slide it by -2, and the call that finds 1001 resets the counter and passes the incoming
	 * arguments through unchanged. Every tray body and moveUpDownTray advance the same counter, so
	 * with two trays each phase lasts half as many frames.
	 */
	private void moveRightLeftTray(Body body, int intFXx, int intFXy)
	{
		RightLaftMovingTrey.cont++;
		if(RightLaftMovingTrey.cont<=500){
			intFXx = FXUtil.toFX(2);
			intFXy = FXUtil.toFX(0);
			
		}
		else if(RightLaftMovingTrey.cont>100 && RightLaftMovingTrey.cont<=1000){
			intFXx = FXUtil.toFX(-2);
			intFXy = FXUtil.toFX(0);
			
		}
		else{
			RightLaftMovingTrey.cont =0;
		}
		
		 slideBody(body,intFXx,intFXy);
			
	}

	/**
	 * Same 500-up, 500-back cycle as moveRightLeftTray, applied on the y axis and sharing its
	 * counter.
	 */
	private void moveUpDownTray(Body body, int intFXx, int intFXy)
	{
		RightLaftMovingTrey.cont++;
		if(RightLaftMovingTrey.cont<=500){
			intFXy = FXUtil.toFX(2);
			intFXx = FXUtil.toFX(0);
			
		}
		else if(RightLaftMovingTrey.cont>100 && RightLaftMovingTrey.cont<=1000){
			intFXy = FXUtil.toFX(-2);
			intFXx = FXUtil.toFX(0);
			
		}
		else{
			RightLaftMovingTrey.cont =0;
		}
		
		 slideBody(body,intFXx,intFXy);
			
	}


	/**
	 * Passes the fixed-point offset and the world's fixed-point timestep to Body.translate.
	 */
	private void slideBody(Body body, int intFXx, int intFXy) 
	{
		   body.translate(new FXVector(intFXx,intFXy), WorldInfo.world.getTimestepFX());
	}

/**
 * Camera anchor: the id of the body whose shape id is 6, or 0 until drawMenu finds one.
 */
int staticBodyId=0;

/**
 * Each body with shape id below 5 gets the unselected frame, but any body whose shape id equals
 * MenuCanvas.selectedIndex gets the selected frame instead. Shape ids 0 to 4 then get the
 * menuImage of the same index drawn on top.
 */
private void drawMenu(Graphics g) {
	int bodyCount = WorldInfo.BodyCount;
		if (!LoadLavel.IsDisplayed())
		{
			
			for(int i = 0; i < bodyCount; i++)
			{
					// If several bodies have shape id 6, the last one in the array wins.
					if(WorldInfo.body[i].shape().getId()==6){
					staticBodyId = WorldInfo.body[i].getId();
						}
						
				radius =WorldInfo.body[i].shape().getBoundingRadiusSquare();
					// The int cast truncates the root, so a squared radius of 50 gives 7.
					radius = (int) Math.sqrt(radius);
					if(WorldInfo.body[i].shape().getId()==MenuCanvas.selectedIndex)
					{ 	g.setColor(0xff, 0x00, 0xff);
					 g.drawImage(MenuCanvas.selected, WorldInfo.body[i].positionFX().xAsInt() , WorldInfo.body[i].positionFX().yAsInt()+displacment, Graphics.HCENTER | Graphics.VCENTER);
					}
					else
					{
						if(WorldInfo.body[i].shape().getId()<5){


							g.setColor(0x0);
							
							g.drawImage(MenuCanvas.unselected, WorldInfo.body[i].positionFX().xAsInt()  , WorldInfo.body[i].positionFX().yAsInt()+displacment, Graphics.HCENTER | Graphics.VCENTER);
						}
						}
					
					// The icon is drawn after the frame so it sits on top; both are centred on the
					// body position plus displacment.
					if(WorldInfo.body[i].shape().getId()==0 ) 
					{g.drawImage(MenuCanvas.menuImage[0], WorldInfo.body[i].positionFX().xAsInt()  , WorldInfo.body[i].positionFX().yAsInt()+displacment, Graphics.HCENTER | Graphics.VCENTER);
					}
					
					else if(WorldInfo.body[i].shape().getId()==1) 
					{g.drawImage(MenuCanvas.menuImage[1], WorldInfo.body[i].positionFX().xAsInt()  , WorldInfo.body[i].positionFX().yAsInt()+displacment, Graphics.HCENTER | Graphics.VCENTER);
					}
					
					else if(WorldInfo.body[i].shape().getId()==2) 
					{g.drawImage(MenuCanvas.menuImage[2], WorldInfo.body[i].positionFX().xAsInt() , WorldInfo.body[i].positionFX().yAsInt()+displacment, Graphics.HCENTER | Graphics.VCENTER);
					}
					else if(WorldInfo.body[i].shape().getId()==3) 
					{g.drawImage(MenuCanvas.menuImage[3], WorldInfo.body[i].positionFX().xAsInt()  , WorldInfo.body[i].positionFX().yAsInt()+displacment, Graphics.HCENTER | Graphics.VCENTER);
					}
					else if(WorldInfo.body[i].shape().getId()==4) 
					{g.drawImage(MenuCanvas.menuImage[4], WorldInfo.body[i].positionFX().xAsInt() ,WorldInfo.body[i].positionFX().yAsInt()+displacment, Graphics.HCENTER | Graphics.VCENTER);
					}
					
			}
			
			
		
		}
		
		}
		
	
}

/*
 * Handles the player's contacts on each call. It picks the body touching the player, branches on
 * that body's shape id, and updates shared state in Player, GameCanvas, Bote, EnemmyThorn and
 * WorldInfo. Pickups and thorns are removed from the world, followed by WorldInfo.resetworld().
 * Two countdowns run after the contact scan on every call: one ends the level by setting
 * GameCanvas.screen to 2, and the other drives Player.isNeedPlayerUpForce. Both advance once per
 * call, so their lengths are counted in calls.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.Collision;
import at.emini.physics2D.Contact;

public class Collisi extends Collision {

    int counterForHome = 0;

    public void playerCollisionWithLandscape() {
        Contact[] con = Player.playerBody.getContacts();
        Body b1;
        if (con != null) {
            for (int i = 0; i < con.length; i++) {
                Contact c1 = con[i];
                if (c1 != null) {

                    Body b = c1.body1(), b2 = c1.body2();

                    // The other body is whichever side of the contact does not have shape id 0:
                    // when body1 has shape id 0, body2 is used.
                    if (b.shape().getId() == 0) {
                        b1 = b2;
                    } else {
                        b1 = b;
                    }
                    if (b1 != null) {
                        // A shape id -1 body destroys the player only while the player's y
                        // position is greater than 100.
                        if (b1.shape().getId() == -1 && Player.playerBody.positionFX().yAsInt() > 100) {


                            Player.isPlayerDestroyed=true;

                        }else if (b1.getId() != -1) {

                            if (b1.shape().getId() == 7) {

                                WorldInfo.world.removeBody(b1);

                                // A life is lost only once per thorn touch, since isTouchWithThorn
                                // blocks repeat decrements, and the shield prevents the loss
                                // entirely.
                                if (!Player.playerWithShieldPower && !Player.isTouchWithThorn) {
                                   
                                    Player.isTouchWithThorn=true;
                                             GameCanvas.life--;
                                       
                                }
                              
                                WorldInfo.resetworld();
                                // The break ends the contact scan once a pickup or hazard is
                                // handled, so any remaining contacts wait for the next call.
                                break;
                            } else if (b1.shape().getId() == 10) {
                                WorldInfo.world.removeBody(b1);
                                GameCanvas.scoreIncreser = 10;
                                WorldInfo.resetworld();
                                break;
                            } else if (b1.shape().getId() == 11) {
                                WorldInfo.world.removeBody(b1);
                                WorldInfo.resetworld();
                                if (!Bote.boteInteractive) {
                                    Bote.BoteBody.setInteracting(true);
                                    Player.playerUpForceCounter = 1;
                                    Bote.boteInteractive = true;
                                }
                                break;
                            } else if (b1.shape().getId() == 13) {
                                // Only the first boat contact while the boat is interactive starts
                                // the settle count, and Bote advances it afterwards. There is no
                                // break here, so the scan continues.
                                if(Bote.boteInteractive && Bote.BoteSettleCounter==0)
                                    Bote.BoteSettleCounter=1;
                                
                            } else if (b1.shape().getId() == 12) {
                                WorldInfo.world.removeBody(b1);

                                if (!Player.playerWithShieldPower) {
                                    Player.playerWithShieldPower = true;
                                    WorldInfo.resetworld();
                                }
                                WorldInfo.resetworld();
                                break;
                            }else if (b1.shape().getId() == 8) {
                                WorldInfo.world.removeBody(b1);
                                GameCanvas.score+=GameCanvas.scoreIncreser;
                                GameCanvas.lifescore+=GameCanvas.scoreIncreser;
                                WorldInfo.resetworld();
                                break;
                            } else if (b1.shape().getId() == 9) {
                                // Without the shield, the player is frozen in place and
                                // EnemmyThorn plays its caught animation.
                                if (!Player.playerWithShieldPower) {
                                    EnemmyThorn.isCollisionWithCaughtEnemy = true;

                                    Player.playerBody.shape().setElasticity(0);
                                    Player.playerBody.setDynamic(false);
                                    break;
                                }
                                break;
                            } else if (b1.shape().getId() == 24) {
                                
                                if(counterForHome==0)
                                    counterForHome=1;
                               
                                break;
                            } else if (b1.shape().getId() >= 1 && b1.shape().getId() <= 5) {
                                if (!Player.playerWithShieldPower) {
                                    Player.playerUpForceCounter = 1;
                                }
                                break;
                            }

                        }
                    }

                }
            }
        }
        
         // Once started, the home counter rises on every call and keeps the player frozen. Because
         // it is set to 1 and incremented in the same call, it reaches 50 on the 49th call and
         // switches to screen 2.
         if(counterForHome>=1){
                    counterForHome++;
                     Player.playerBody.shape().setElasticity(0);
                    Player.playerBody.setDynamic(false);
                }
                if(counterForHome== 50){
                counterForHome=0;
                GameCanvas.screen = 2;
                            }
        
        
        // When the counter is set to 1, the following calls raise it from 2 to 15 with up force
        // on, so 14 calls push upward. The next call, at 15, turns the force off, and the counter
        // stays at 15 until it is set again.
        if (Player.playerUpForceCounter >= 0 && Player.playerUpForceCounter < 15) {
            Player.playerUpForceCounter++;
            Player.isNeedPlayerUpForce = true;
        } else if (Player.playerUpForceCounter == 15) {
            Player.isNeedPlayerUpForce = false;
        }

    }
}

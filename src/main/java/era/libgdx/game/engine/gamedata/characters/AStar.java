package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;

/**
 * A singleton that implements AStar algorithm to get shortest path between two points.
 * Returns an array of points representing that path (of length capped by the max dist parameter).
 *
 */
public class AStar {

    /**
     * One shared instance. Each path call overwrites the queue, both maps and lookup, so two
     * searches must never run at the same time.
     */
    private static final AStar ref = new AStar();
    
    //used to find next best node to consider. the maps use each coord as both key and value.
    private PriorityQueue<AStarCoord> coordsToConsider;
    private HashMap<AStarCoord,AStarCoord> coordsToConsiderHashMap;
    private HashMap<AStarCoord,AStarCoord> finishedProccessing;

    private AStar(){
        
    }

    public static AStar getRef(){
        return ref;
    }



    /**
     * Paints every tile of a result from path() with tile 234 on layer 0, the start tile included.
     */
    public void debugTilePath(int[][] path)
    {
        int len = path.length;
        for(int i = 0; i < len;i++)
        {
            CurrentScene.changeTile(path[i][0], path[i][1], 234, 0);
        }
    }

    /**
     * Finds a path from two given points using the currently implemented A* algorithm.
     *
     * @param sx Start tile x
     * @param sy Start tile y
     * @param gx Goal tile x
     * @param gy Goal tile y
     * @param layerZ layer z of start,goal
     * @param maxDist used to cap priority queue size and limit points explored. DO NOT PASS NEGATIVE VALUES
     * @return A two dimensional array of x,y points. EX: return[0]={px,py} represents the start tile.
     */
    public int[][] path(int sx, int sy, int gx, int gy, int layerZ, int maxDist)
    {
        return path(sx,sy,gx,gy,layerZ,maxDist,null);
    }


    /**
     * maxDist must be at least 1. The queue's initial capacity is maxDist*maxDist, and
     * PriorityQueue rejects a capacity below 1.
     */
    public int[][] path(int sx, int sy, int gx, int gy, int layerZ, int maxDist,GameCharacterBasic gcb)
    {
        coordsToConsider = new PriorityQueue<AStarCoord>(maxDist*maxDist, new AStarCoordHeapCompare());
        this.finishedProccessing = new HashMap<>();
        coordsToConsiderHashMap = new HashMap<>();

        coordsToConsider.add(new AStarCoord(sx,sy, 0,estimatedDist(sx,sy,gx,gy),null));

        // A null result (the queue ran empty without reaching the goal or the cap) leaves the loop
        // below unused and returns an empty array.
        AStarCoord cur =  runAStar(coordsToConsiderHashMap, finishedProccessing, coordsToConsider, gx, gy, layerZ,maxDist,gcb);
        int[][] path = new int[maxDist][2];
        int ind = 0; //index

        // Walks back from the returned node through prev. If the chain is longer than maxDist,
        // only the maxDist tiles nearest the returned node are kept, so the start tile is then
        // dropped.
        while(cur!=null && ind < maxDist)
        {
            path[ind][0] = cur.getX();
            path[ind][1] = cur.getY();
            cur = cur.getPrev();
            ind++;
        }

        // Reverses the backwards walk so the returned node comes last.
        int[][] ordered = new int[ind][2];
        for(int i = 0; i < ind; i++)
        {
            ordered[i] = path[ind-i-1].clone();
        }

        // The last tile differs from the goal only when the search stopped on the distance cap.
        if(ordered.length>0 && ((ordered[ordered.length-1][0]!=gx || ordered[ordered.length-1][1]!=gy)))
        {
            System.out.println("investigate why last tile is not goal here....");
        }
        return ordered;
    }



    /**
     * One probe object serves every containsKey/get on the open and closed maps, so checking a
     * neighbour allocates nothing. It is moved to the candidate tile before each use.
     */
    private AStarCoordSearcher lookup = new AStarCoordSearcher(0,0,0,0,null);

    private void addOpenAdjacents(AStarCoord cur,HashMap<AStarCoord,AStarCoord> open,HashMap<AStarCoord,AStarCoord> closed, PriorityQueue<AStarCoord> queue,int goalx,int goaly,int layerZ,AStarCoordSearcher lookup,GameCharacterBasic gcb)
    {
        //x + 1
        addNewCoordToConsider(cur,open,closed,queue,1,0,goalx,goaly,layerZ,lookup,gcb);
        //x - 1
        addNewCoordToConsider(cur, open, closed, queue, -1, 0, goalx, goaly, layerZ,lookup,gcb);
        //y + 1
        addNewCoordToConsider(cur, open, closed, queue, 0, 1, goalx, goaly, layerZ,lookup,gcb);
        //y - 1
        addNewCoordToConsider(cur, open, closed, queue, 0, -1, goalx, goaly, layerZ,lookup,gcb);


        // The tile is closed only after all four neighbours are tried. Later neighbour checks then
        // skip it.
        closed.put(cur, cur);
    }

    private void addNewCoordToConsider(AStarCoord cur,HashMap<AStarCoord,AStarCoord> open,HashMap<AStarCoord,AStarCoord> closed, PriorityQueue<AStarCoord> queue,int xmod, int ymod,int goalx,int goaly,int layerZ,AStarCoordSearcher lookup,GameCharacterBasic gcb)
    {
        int cx = cur.getX();
        int cy = cur.getY();
        lookup.setPosition(cx+xmod,cy+ymod);

        //check other GBCS to see if they are on this tile
        int tx = cx+xmod; //check tile x
        int ty = cy+ymod;
        boolean gcbOnTile = false;
        // The goal tile skips the occupancy scan, so a character standing on the goal does not
        // block the path to it.
        if(tx!=goalx || ty!=goaly){
            //disregard goal tile because characters can target each other.
            ArrayList<Object> ary = GlobalPositionCache.clearThenGetAryForNearbyGcbs(); //only nearby gameCharacterBasic objects are checked
            // Tile coordinates are scaled by 32 into the cache's position units before the nearby
            // search.
            GlobalPositionCache.getAllNearbyObjects(GameCharacterBasic.class, ary, tx * 32, ty * 32, 1, null, false, null); //HARDCODED 1 for closest distance between tiles

            for (Object obj : ary) {
                if(obj instanceof GameCharacterBasic)
                {
                    GameCharacterBasic greg = (GameCharacterBasic)obj;
                    // The searching character and any item it has equipped never count as blocking
                    // its own path.
                    if((gcb != null && greg==gcb) || (greg instanceof  Item && gcb!=null && ((Item) greg).getEquippedBy() == gcb))
                    {
                        continue;
                    }

                    // Ghost characters never block. Other characters block only when they sit on
                    // exactly this tile.
                    if(!greg.isGhost() && greg.getTileX() == tx && greg.getTileY() == ty)
                    {
                        gcbOnTile = true;
                        break;
                    }
                }
            }
        }

        if(!closed.containsKey(lookup) && !isTileBlocked(cx + xmod, cy + ymod, layerZ) && !gcbOnTile) //tile isn't blocked and we havent finished processing it
        {
            if(!open.containsKey(lookup)) //tile is not already in queue to consider
            {
                // Every step costs 1, so a neighbour's distance is the current distance plus one.
                AStarCoord pos = new AStarCoord(cx+xmod,cy+ymod, cur.getDistFromStart()+1,estimatedDist(cx+xmod,cy+ymod,goalx,goaly),cur);
                open.put(pos, pos);
                queue.add(pos);

            }else{ //tile already in queue to consider.

                AStarCoord pos = open.get(lookup);
                int newDist;
                if((pos.getDistFromStart()) > (newDist = cur.getDistFromStart()+1)) //if new path to this tile is shorter than what we've already calc'd.
                {
                    //re add to the queue so its position reflects the new distance
                    pos.setPrev(cur);
                    pos.setDistFromStart(newDist);
                    // PriorityQueue does not reorder an element whose priority changed, so it is
                    // removed and added again.
                    queue.remove(pos);
                    queue.add(pos);
                }
            }
        }
    }


    private boolean isTileBlocked(int cx, int cy,int layerZ)
    {
        return GameCharacterBasic.isTileBlockedOnLayer(cx, cy, layerZ);
    }


    /**
     * Manhattan distance. With four-way moves of cost 1 it never overestimates. Example: (2,3) to
     * (5,1) gives 3+2=5.
     */
    private int estimatedDist(int x1, int y1, int x2, int y2) {
        //if we wanted we could introduce a layer z specific multiplier as well, and require that it be implemented
        //by the map element.
        return Math.abs(x1 - x2) + Math.abs(y1 - y2);
    }



    /**
     *
     * @param open Contains all nodes that have been considered but are not yet finished
     * @param closed Contains all nodes that have been considered and finished
     * @param queue The actual queue from which to poll out the most preferable node
     * @param goalx Used to evalute when complete and also for estimating distance
     * @param goaly Used to evalute when complete and also for estimating distance
     * @param maxDist used to evaluate whether to keep traveling or return current elem
     * @return The Coord that represents the goal.
     */
    private  AStarCoord runAStar(HashMap<AStarCoord,AStarCoord> open, HashMap<AStarCoord,AStarCoord> closed, PriorityQueue<AStarCoord> queue, int goalx,int goaly,int layerZ,int maxDist,GameCharacterBasic gcb){

        // Expands one node per pass and loops until the goal is popped, a node beyond maxDist
        // is popped, or the queue empties (null).
        AStarCoord cur;
        while((cur = queue.poll()) != null)
        {
        // Dropped from open once polled. It goes into closed only after its neighbours are added.
        open.remove(cur);

        // The cap returns whichever node beyond maxDist is popped first, not necessarily the one
        // nearest the goal.
        if(cur.getDistFromStart()>maxDist || (cur.getX() == goalx && cur.getY() == goaly)) //if we reached our destination or went past the max distance
        {
            return cur;
        }else{
            addOpenAdjacents(cur, open, closed, queue, goalx, goaly,layerZ, lookup, gcb);
        }
        }
        return null;
    }


    private void debugTileThePath(AStarCoord cur)
    {
        // Stops before the start node, so the start tile is not painted.
        while(cur.getPrev() != null)
        {
            CurrentScene.changeTile(cur.getX(), cur.getY(), 236, 0);
            cur = cur.getPrev();
        }
    }

}

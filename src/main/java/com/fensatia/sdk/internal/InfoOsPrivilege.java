/*
 * Answers Vector-shaped requests by the Integer in element 0, forwarding to a setMessage
 * collaborator. It returns that collaborator's result or a reply Vector that starts with 65402 and
 * carries a status code.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

public class InfoOsPrivilege
    implements RequestHandler
{

    public InfoOsPrivilege(setMessage josFeatureAccess)
    {
        getChallenge = josFeatureAccess;
    }

    public Object handle(Object Obj)
    {
        Vector request = (Vector)Obj;
        Vector reply;
        // Element 0 must be an Integer, or the cast throws ClassCastException. Codes not listed
        // return null.
        switch(((Integer)request.elementAt(0)).intValue())
        {
        default:
            return null;

        case 65409:
            return getChallenge.getChallenge();

        case 65530:
        {
            setMessage josFeatureAccess=getChallenge;
            Integer id = (Integer)request.elementAt(1);
            String name = (String)request.elementAt(2);
            return josFeatureAccess.values();
        }

        case 65531:
            // The request must hold exactly four elements, or the status is -2. After that,
            // elements 1 to 3 must be an Integer and two Strings, or the status is -3.
            if(request.size() != 4)
            {
                reply = new Vector();
                reply.addElement(65402);
                reply.addElement(-2);
                return reply;
            }
            if((request.elementAt(1) instanceof Integer) && (request.elementAt(2) instanceof String) && (request.elementAt(3) instanceof String))
                try
                {
                    // A successful reply is a two-slot array, not a Vector. It holds a status
                    // Vector with code 0 and the result of the collaborator's valueOf.
                    Object[] result = new Object[2];
                    Vector status = new Vector();
                    result[0] = status;
                    status.addElement(65402);
                    status.addElement(0);
                    setMessage josFeatureAccess1=getChallenge;
                    Integer id = (Integer)request.elementAt(1);
                    String first = (String)request.elementAt(2);
                    String second = (String)request.elementAt(3);
                    result[1] = josFeatureAccess1.valueOf();
                    return result;
                }

                catch(Exception e) {
                    // Any exception from valueOf gives the status Integer.MIN_VALUE.
                    reply = new Vector();
                    reply.addElement(65402);
                    reply.addElement(new Integer(Integer.MIN_VALUE));
                    return reply;
                }

            reply = new Vector();
            reply.addElement(65402);
            reply.addElement(-3);
            return reply;
        }

    }

    public final Object AppMultifactor()
    {
        Vector reply = new Vector(1);
        reply.addElement(65281);
        return reply;
    }

    /**
     * Set by the constructor and read by the 65409, 65530 and 65531 branches.
     */
    setMessage getChallenge;
}
